package com.welberex.photoeditor.collage;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

import graphics.image.transform.effect.FilterTransformation;
import imaging.loading.core.CachePolicy;
import imaging.loading.core.ImageLoader;
import imaging.loading.core.ImageRequest;

class OneCollageImageListener implements SubsamplingScaleImageView.OnImageEventListener {
    final OneCollageFrame.ImageLoadTask owner;

    OneCollageImageListener(OneCollageFrame.ImageLoadTask imagePathTask) {
        this.owner = imagePathTask;
    }

    @Override
    public void a() {
        // Runs only when currentEnabled is set. It reloads tempImagePath into blurImage through
        // FilterTransformation(5, 5), using CachePolicy.NO_CACHE.
        if (this.owner.this$0.currentEnabled) {
            ImageRequest requestBuilder = ImageLoader.get(this.owner.this$0.getApplicationContext()).load(new File(this.owner.this$0.tempImagePath));
            requestBuilder.transform(new FilterTransformation(this.owner.this$0.getApplicationContext(), 5, 5));
            requestBuilder.cachePolicy(CachePolicy.NO_CACHE, new CachePolicy[0]);
            requestBuilder.into(OneCollageFrame.blurImage);
        }
        // Gears, processLayout and the ad are handled whether or not the blur load ran.
        // onImageReady() is called last.
        this.owner.this$0.bigGear.clearAnimation();
        this.owner.this$0.smallGear.clearAnimation();
        this.owner.this$0.processLayout.setVisibility(8);
        this.owner.this$0.bannerAd.loadAd();
        this.owner.this$0.onImageReady();
    }

    @Override
    public void b() {
    }

    @Override
    public void b(Exception exc) {
    }

    @Override
    public void a(Exception exc) {
    }

    @Override
    public void c(Exception exc) {
    }
}
