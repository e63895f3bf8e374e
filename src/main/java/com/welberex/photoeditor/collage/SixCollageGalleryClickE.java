/*
 * When clicked, rebuilds the gallery configuration from the frame's image loader, theme and
 * feature settings, saves it on the frame and initialises the library. It then starts the
 * single-photo picker with marker6 as the request code, so frame.photoListener can tell this pick
 * apart from the others.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import com.welberex.photoeditor.gallery.CollageOptions;

class SixCollageGalleryClickE implements View.OnClickListener {

    final SixCollageFrame frame;

    SixCollageGalleryClickE(SixCollageFrame sixCollageFrame) {
        frame = sixCollageFrame;
    }

    @Override
    public void onClick(View view) {
        cn.finalteam.galleryfinal.CoreConfig.Builder builder = new cn.finalteam.galleryfinal.CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig);
        builder.setFunctionConfig(frame.featureConfig);
        builder.setPauseOnScrollListener(new CollageOptions(false, true));
        frame.galleryConfig = builder.build();
        cn.finalteam.galleryfinal.GalleryFinal.init(frame.galleryConfig);
        cn.finalteam.galleryfinal.GalleryFinal.openGallerySingle(frame.marker6, frame.featureConfig, frame.photoListener);
    }
}
