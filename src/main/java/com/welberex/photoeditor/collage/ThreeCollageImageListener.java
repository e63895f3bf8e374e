package com.welberex.photoeditor.collage;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Load listener for ThreeCollageFrame. Only a() acts; every other callback, including the
 * exception ones, is ignored.
 */
class ThreeCollageImageListener implements SubsamplingScaleImageView.e_2
    {
        final ThreeCollageFrame.ImageLoadTask frameHolder;

        ThreeCollageImageListener(ThreeCollageFrame.ImageLoadTask instance)
        {
            frameHolder = instance;
        }

        @Override
        public void a()
        {
            frameHolder.frame.loadingIconLeft.clearAnimation();
            frameHolder.frame.loadingIconRight.clearAnimation();
            // 8 is View.GONE.
            frameHolder.frame.loadingLayer.setVisibility(8);
            // The banner is requested only after the image has loaded, and before onImagesLoaded
            // runs.
            frameHolder.frame.bannerAdView.loadAd();
            frameHolder.frame.onImagesLoaded();
        }

        @Override
        public void a(Exception exception)
        {
        }

        @Override
        public void b()
        {
        }

        @Override
        public void b(Exception exception)
        {
        }

        @Override
        public void c(Exception exception)
        {
        }
    }
