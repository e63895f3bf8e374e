/*
 * Opens the single-photo gallery picker when clicked. It first rebuilds the gallery configuration
 * from the frame's image loader, theme and feature settings and initialises the library with it.
 * The result reaches frame.photoListener with marker2 as its request code.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import com.welberex.photoeditor.gallery.CollageOptions;

class SixCollageGalleryClickA implements View.OnClickListener {

    final SixCollageFrame frame;

    SixCollageGalleryClickA(SixCollageFrame sixCollageFrame) {
        frame = sixCollageFrame;
    }

    @Override
    public void onClick(View view) {
        cn.finalteam.galleryfinal.CoreConfig.Builder builder = new cn.finalteam.galleryfinal.CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig);
        builder.setFunctionConfig(frame.featureConfig);
        builder.setPauseOnScrollListener(new CollageOptions(false, true));
        frame.galleryConfig = builder.build();
        cn.finalteam.galleryfinal.GalleryFinal.init(frame.galleryConfig);
        cn.finalteam.galleryfinal.GalleryFinal.openGallerySingle(frame.marker2, frame.featureConfig, frame.photoListener);
    }
}
