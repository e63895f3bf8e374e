package com.welberex.photoeditor.collage;

import android.view.View;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.welberex.photoeditor.gallery.CollageOptions;

/**
 * Click handler for the third slot of the three-image collage. It repeats
 * ThreeCollageClickListener except for the code it passes.
 */
class ThreeCollageSecondClickListener implements View.OnClickListener {

    final ThreeCollageFrame frame;

    ThreeCollageSecondClickListener(ThreeCollageFrame frame){
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {

        CollageOptions collageOptions = new CollageOptions(false, true);

        // The configuration is rebuilt on every click, so the current featureConfig is used.
        // frame.galleryConfig is replaced before init.
        CoreConfig.Builder builder = new CoreConfig.Builder(frame.getApplicationContext(),
                frame.imageLoader, frame.themeConfig);
        builder.setFunctionConfig(frame.functionConfig);
        builder.setPauseOnScrollListener(collageOptions);
        frame.galleryConfig = builder.build();
        GalleryFinal.init(frame.galleryConfig);

        // thirdCode is the only difference from the first-slot listener.
        GalleryFinal.openGallerySingle(frame.thirdCode, frame.functionConfig, frame.photoListener);
    }

}
