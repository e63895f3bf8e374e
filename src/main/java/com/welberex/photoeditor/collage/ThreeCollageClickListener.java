package com.welberex.photoeditor.collage;

import android.view.View;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.welberex.photoeditor.gallery.CollageOptions;

/**
 * Click handler for the second slot of the three-image collage. ThreeCollageSecondClickListener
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
        builder.setFunctionConfig(frame.functionConfig);
        builder.setPauseOnScrollListener(collageOptions);
        frame.galleryConfig = builder.build();
        GalleryFinal.init(frame.galleryConfig);

        // Only this first argument differs from the third-slot listener, which passes
        // thirdCode.
        GalleryFinal.openGallerySingle(frame.secondCode, frame.functionConfig, frame.photoListener);
    }

}
