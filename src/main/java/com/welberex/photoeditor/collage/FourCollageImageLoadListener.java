package com.welberex.photoeditor.collage;

import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * onReady() stops both gear animations, hides processLayout, then loads the ad. A photo that
 * fails to load ends the loading the same way (onImageLoadError); the other callbacks taking an
 * Exception do nothing.
 */
class FourCollageImageLoadListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {
    final FourCollageFrame.LoadImagesTask task;

    FourCollageImageLoadListener(FourCollageFrame.LoadImagesTask loadImagesTask) {
        this.task = loadImagesTask;
    }

    public void onImageLoadError(Exception e) {
        onReady();
    }

    public void onReady() {
        this.task.frame.bigGear.clearAnimation();
        this.task.frame.smallGear.clearAnimation();
        this.task.frame.processLayout.setVisibility(View.GONE);
        this.task.frame.adView.loadAd();
        this.task.frame.unusedHook();
    }

    public void onTileLoadError(Exception e) {
    }

    public void onImageLoaded() {
    }

    public void onPreviewLoadError(Exception e) {
    }
}
