/*
 * Opens a single-photo gallery pick for the four-image frame on each click. A fresh GalleryFinal
 * configuration is built from the frame's loader, theme and function settings, stored in
 * galleryConfig and installed before the picker opens. frame.firstValue becomes the request code
 * that photoListener receives.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.welberex.photoeditor.gallery.CollageOptions;

class FourCollageGalleryClickListener2 implements View.OnClickListener {
    final FourCollageFrame frame;

    FourCollageGalleryClickListener2(FourCollageFrame fourCollageFrame) {
        frame = fourCollageFrame;
    }

    public void onClick(View v) {
        CoreConfig.Builder builder = new CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig);
        builder.setFunctionConfig(frame.functionConfig);
        builder.setPauseOnScrollListener(new CollageOptions(false, true));
        frame.galleryConfig = builder.build();
        GalleryFinal.init(frame.galleryConfig);
        GalleryFinal.openGallerySingle(frame.firstValue, frame.functionConfig, frame.photoListener);
    }
}
