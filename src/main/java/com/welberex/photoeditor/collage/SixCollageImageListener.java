package com.welberex.photoeditor.collage;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Image load listener used by the six-image collage's loading task.
 */
class SixCollageImageListener implements SubsamplingScaleImageView.e_2 {

    final SixCollageFrame.LoadImagesTask task;

    SixCollageImageListener(SixCollageFrame.LoadImagesTask loadImagesTask) {
        this.task = loadImagesTask;
    }

    @Override
    public void a() {
        this.task.frame.bigGearView.clearAnimation();
        this.task.frame.smallGearView.clearAnimation();
        this.task.frame.processLayout.setVisibility(8);
        this.task.frame.bannerAd.loadAd();
        this.task.frame.onLayoutSetup();
    }

    @Override
    public void a(Exception exception) {
    }

    @Override
    public void b() {
    }

    @Override
    public void b(Exception exception) {
    }

    @Override
    public void c(Exception exception) {
    }
}
