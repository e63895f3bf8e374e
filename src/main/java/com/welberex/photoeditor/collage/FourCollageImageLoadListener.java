package com.welberex.photoeditor.collage;

import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Only a() reacts. It stops both gear animations, hides processLayout, then loads the ad. The
 * callbacks taking an Exception do nothing, so the gears keep turning.
 */
class FourCollageImageLoadListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {
    final FourCollageFrame.LoadImagesTask task;

    FourCollageImageLoadListener(FourCollageFrame.LoadImagesTask loadImagesTask) {
        this.task = loadImagesTask;
    }

    public void onImageLoadError(Exception e) {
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
