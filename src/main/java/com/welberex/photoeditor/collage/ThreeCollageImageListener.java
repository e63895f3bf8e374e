package com.welberex.photoeditor.collage;

import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Load listener for ThreeCollageFrame. onReady() acts, and a photo that fails to load ends the
 * loading the same way (onImageLoadError); every other callback is ignored.
 */
class ThreeCollageImageListener extends SubsamplingScaleImageView.DefaultOnImageEventListener
    {
        final ThreeCollageFrame.ImageLoadTask frameHolder;

        ThreeCollageImageListener(ThreeCollageFrame.ImageLoadTask instance)
        {
            frameHolder = instance;
        }

        @Override
        public void onReady()
        {
            frameHolder.frame.bigGear.clearAnimation();
            frameHolder.frame.smallGear.clearAnimation();
            // 8 is View.GONE.
            frameHolder.frame.processLayout.setVisibility(View.GONE);
            // The banner is requested only after the image has loaded, and before onImagesLoaded
            // runs.
            frameHolder.frame.adView.loadAd();
            frameHolder.frame.reserved();
        }

        @Override
        public void onPreviewLoadError(Exception exception)
        {
        }

        @Override
        public void onImageLoaded()
        {
        }

        @Override
        public void onImageLoadError(Exception exception)
        {
            onReady();
        }

        @Override
        public void onTileLoadError(Exception exception)
        {
        }
    }
