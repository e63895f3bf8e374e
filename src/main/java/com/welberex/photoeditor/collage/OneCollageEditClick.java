/*
 * Click handler that opens the GalleryFinal single-photo picker for the one-image collage, with
 * the frame's galleryCallback as the receiver of the result.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import com.welberex.photoeditor.gallery.CollageOptions;

class OneCollageEditClick implements View.OnClickListener {
    final OneCollageFrame frame;

    OneCollageEditClick(OneCollageFrame oneCollageFrame) {
        this.frame = oneCollageFrame;
    }

    @Override
    public void onClick(View view) {
        // The config is rebuilt on each click from imageLoader, galleryTheme and galleryOptions,
        // plus CollageOptions(false, true).
        cn.finalteam.galleryfinal.CoreConfig.Builder builder = new cn.finalteam.galleryfinal.CoreConfig.Builder(this.frame.getApplicationContext(), this.frame.imageLoader, this.frame.galleryTheme);
        builder.setFunctionConfig(this.frame.galleryOptions);
        builder.setPauseOnScrollListener(new CollageOptions(false, true));
        // The built config is stored on the frame as well as passed to GalleryFinal.init.
        this.frame.galleryConfig = builder.build();
        // init installs the config globally in GalleryFinal, so it has to run before
        // openGallerySingle.
        cn.finalteam.galleryfinal.GalleryFinal.init(this.frame.galleryConfig);
        // requestCode is handed back to galleryCallback as its first argument, and the callback
        // matches on that value.
        cn.finalteam.galleryfinal.GalleryFinal.openGallerySingle(this.frame.requestCode, this.frame.galleryOptions, this.frame.galleryCallback);
    }
}
