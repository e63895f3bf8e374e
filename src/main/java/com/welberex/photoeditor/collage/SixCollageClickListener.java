/*
 * On click, builds a GalleryFinal configuration from SixCollageFrame's image loader, theme and
 * featureConfig, stores it in galleryConfig, initialises GalleryFinal with it and opens a
 * single-photo picker.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.welberex.photoeditor.gallery.CollageOptions;

class SixCollageClickListener implements View.OnClickListener {

    final SixCollageFrame frame;

    SixCollageClickListener(SixCollageFrame frame){
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {

        CollageOptions collageOptions = new CollageOptions(false, true);

        CoreConfig.Builder builder = new CoreConfig.Builder(frame.getApplicationContext(),
                frame.imageLoader, frame.themeConfig);
        builder.setFunctionConfig(frame.featureConfig);
        builder.setPauseOnScrollListener(collageOptions);
        frame.galleryConfig = builder.build();
        GalleryFinal.init(frame.galleryConfig);

        // marker1 is the request code passed back to photoListener; SixCollageMenuClickListener
        // makes this same call for slot index 0.
        GalleryFinal.openGallerySingle(frame.marker1, frame.featureConfig, frame.photoListener);
    }

}
