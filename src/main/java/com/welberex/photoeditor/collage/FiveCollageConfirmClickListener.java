/*
 * Opens the GalleryFinal single-photo picker from a FiveCollageFrame click, building a fresh
 * CoreConfig from the frame's image loader, theme and function config on every click.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import com.welberex.photoeditor.gallery.CollageOptions;

class FiveCollageConfirmClickListener implements View.OnClickListener {
    final FiveCollageFrame frame;

    FiveCollageConfirmClickListener(FiveCollageFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        cn.finalteam.galleryfinal.CoreConfig.Builder builder = new cn.finalteam.galleryfinal.CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig);
        builder.setFunctionConfig(frame.functionConfig);
        builder.setPauseOnScrollListener(new CollageOptions(false, true));
        // The built config is kept on the frame as well as being passed to init below.
        frame.galleryOptions = builder.build();


        // init has to run before openGallerySingle so the picker uses the config just built;
        // frame.stepValue1 is the request code handed back to frame.listenerOne.
        cn.finalteam.galleryfinal.GalleryFinal.init(frame.galleryOptions);
        cn.finalteam.galleryfinal.GalleryFinal.openGallerySingle(frame.stepValue1, frame.functionConfig, frame.listenerOne);
    }
}
