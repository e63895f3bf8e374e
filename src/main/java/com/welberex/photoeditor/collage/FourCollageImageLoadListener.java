package com.welberex.photoeditor.collage;

import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Only a() reacts. It stops both gear animations, hides processLayout, then loads the ad. The
 * callbacks taking an Exception do nothing, so the gears keep turning.
 */
class FourCollageImageLoadListener implements SubsamplingScaleImageView.e_2 {
    final FourCollageFrame.LoadImagesTask task;

    FourCollageImageLoadListener(FourCollageFrame.LoadImagesTask loadImagesTask) {
        this.task = loadImagesTask;
    }

    public void b(Exception e) {
    }

    public void a() {
        this.task.frame.bigGear.clearAnimation();
        this.task.frame.smallGear.clearAnimation();
        this.task.frame.processLayout.setVisibility(View.GONE);
        this.task.frame.adView.loadAd();
        this.task.frame.unusedHook();
    }

    public void c(Exception e) {
    }

    public void b() {
    }

    public void a(Exception e) {
    }
}
