/*
 * Image event listener for the SubsamplingScaleImageView loaded by OneCollageFrame.ImageLoadTask.
 * When the image is ready, or fails to load, it can paint a blurred copy into the static
 * blurImage. It then stops both gear animations, hides the progress layout, loads the banner ad
 * and calls onImageReady on the frame.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

class OneCollageImageListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {
    final OneCollageFrame.ImageLoadTask owner;

    OneCollageImageListener(OneCollageFrame.ImageLoadTask imagePathTask) {
        this.owner = imagePathTask;
    }

    @Override
    public void onReady() {
        // Runs only when currentEnabled is set. It reloads tempImagePath into blurImage through
        // BlurTransformation(5, 5), using MemoryPolicy.NO_CACHE.
        if (this.owner.outer.currentEnabled) {
            RequestCreator requestBuilder = Picasso.with(this.owner.outer.getApplicationContext()).load(new File(this.owner.outer.tempImagePath));
            requestBuilder.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(this.owner.outer.getApplicationContext(), 5, 5));
            requestBuilder.memoryPolicy(MemoryPolicy.NO_CACHE);
            requestBuilder.into(OneCollageFrame.blurImage);
        }
        // These teardown steps run whether or not the blur was requested.
        this.owner.outer.bigGear.clearAnimation();
        this.owner.outer.smallGear.clearAnimation();
        this.owner.outer.processLayout.setVisibility(View.GONE);
        this.owner.outer.bannerAd.loadAd();
        this.owner.outer.onImageReady();
    }

    @Override
    public void onImageLoaded() {
    }

    @Override
    public void onImageLoadError(Exception exc) {
        // A load error takes the same path as success, so the progress layout is still hidden and
        // onImageReady still runs. Preview and tile errors are ignored.
        onReady();
    }

    @Override
    public void onPreviewLoadError(Exception exc) {
    }

    @Override
    public void onTileLoadError(Exception exc) {
    }
}
