package com.welberex.photoeditor.collage;

import android.view.View;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.welberex.photoeditor.loader.CollageOptions;

/**
 * Click handler for the first slot of the three-image collage. ThreeCollageSecondClickListener
 * repeats these steps.
 */
class ThreeCollageClickListener implements View.OnClickListener {

    final ThreeCollageFrame frame;

    ThreeCollageClickListener(ThreeCollageFrame frame){
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {

        CollageOptions collageOptions = new CollageOptions(false, true);

        // The configuration is rebuilt on every click, so later changes to featureConfig or
        // themeConfig take effect. frame.galleryConfig is overwritten before init.
        CoreConfig.Builder builder = new CoreConfig.Builder(frame.getApplicationContext(),
                frame.imageLoader, frame.themeConfig);
        builder.setFunctionConfig(frame.featureConfig);
        builder.setPauseOnScrollListener(collageOptions);
        frame.galleryConfig = builder.build();
        GalleryFinal.init(frame.galleryConfig);

        // Only this first argument differs from the second-slot listener, which passes
        // secondRequestCode.
        GalleryFinal.b(frame.requestCode, frame.featureConfig, frame.photoListener);
    }

}
