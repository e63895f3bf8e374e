/*
 * Image-event listener for SixCollageFrame's image loading that, once an image is ready, stops the
 * two gear animations, hides the progress layout, loads the banner ad and runs the frame's layout
 * setup. A full image load error takes the same path, while preview, tile and image-loaded events
 * do nothing.
 */
package com.welberex.photoeditor.collage;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

class SixCollageImageListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {

    /**
     * The frame is reached through the task's frame field, so the listener depends on the task
     * holding that reference.
     */
    final SixCollageFrame.LoadImagesTask task;

    SixCollageImageListener(SixCollageFrame.LoadImagesTask loadImagesTask) {
        this.task = loadImagesTask;
    }

    @Override
    public void onReady() {
        this.task.frame.bigGearView.clearAnimation();
        this.task.frame.smallGearView.clearAnimation();
        // A visibility of 8 is View.GONE.
        this.task.frame.processLayout.setVisibility(8);
        this.task.frame.bannerAd.loadAd();
        this.task.frame.onLayoutSetup();
    }

    @Override
    public void onPreviewLoadError(Exception exception) {
    }

    @Override
    public void onImageLoaded() {
    }

    @Override
    public void onImageLoadError(Exception exception) {
        // Going through onReady ensures that a failed load still clears the loading UI and sets up
        // the layout.
        onReady();
    }

    @Override
    public void onTileLoadError(Exception exception) {
    }
}
