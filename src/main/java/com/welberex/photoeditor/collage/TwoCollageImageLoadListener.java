package com.welberex.photoeditor.collage;

import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Image view callbacks for the two-image frame's loading task. Only onReady() acts, also for a
 * failed image load.
 */
class TwoCollageImageLoadListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {
    final TwoCollageFrame.ImageLoadTask task;

    TwoCollageImageLoadListener(TwoCollageFrame.ImageLoadTask imageLoadTask) {
        task = imageLoadTask;
    }

    /**
     * Ends the loading state: it stops both animations, hides the overlay, starts the ad load and
     * shows the content. A failed image load ends it the same way (onImageLoadError); the other
     * overloads taking an Exception do nothing.
     */
    public void onReady() {
        task.outer.spinnerView.clearAnimation();
        task.outer.progressView.clearAnimation();
        task.outer.loadingLayout.setVisibility(View.GONE);
        task.outer.adView.loadAd();
        task.outer.showContent();
    }

    public void onPreviewLoadError(Exception e) {

    }

    public void onImageLoaded() {

    }

    public void onImageLoadError(Exception e) {
        onReady();
    }

    public void onTileLoadError(Exception e) {

    }

}
