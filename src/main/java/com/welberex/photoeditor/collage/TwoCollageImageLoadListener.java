package com.welberex.photoeditor.collage;

import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Image view callbacks for the two-image frame's loading task. Only a() acts.
 */
class TwoCollageImageLoadListener implements SubsamplingScaleImageView.e_2 {
    final TwoCollageFrame.ImageLoadTask task;

    TwoCollageImageLoadListener(TwoCollageFrame.ImageLoadTask imageLoadTask) {
        task = imageLoadTask;
    }

    /**
     * Ends the loading state: it stops both animations, hides the overlay, starts the ad load and
     * shows the content. The overloads taking an Exception do nothing.
     */
    public void a() {
        task.outer.spinnerView.clearAnimation();
        task.outer.progressView.clearAnimation();
        task.outer.loadingLayout.setVisibility(View.GONE);
        task.outer.adView.loadAd();
        task.outer.showContent();
    }

    public void a(Exception e) {

    }

    public void b() {

    }

    public void b(Exception e) {

    }

    public void c(Exception e) {

    }

}
