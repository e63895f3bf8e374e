/*
 * Opens the single-photo gallery picker for the slot identified by marker5. Before each open it
 * builds a new configuration from the frame's image loader, theme and feature config, keeps it in
 * frame.galleryConfig and passes it to GalleryFinal.init. The result arrives at
 * frame.photoListener.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import com.welberex.photoeditor.gallery.CollageOptions;

class SixCollageGalleryClickD implements View.OnClickListener {

    final SixCollageFrame frame;

    SixCollageGalleryClickD(SixCollageFrame sixCollageFrame) {
        frame = sixCollageFrame;
    }

    @Override
    public void onClick(View view) {
        cn.finalteam.galleryfinal.CoreConfig.Builder builder = new cn.finalteam.galleryfinal.CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig);
        builder.setFunctionConfig(frame.featureConfig);
        builder.setPauseOnScrollListener(new CollageOptions(false, true));
        frame.galleryConfig = builder.build();
        cn.finalteam.galleryfinal.GalleryFinal.init(frame.galleryConfig);
        cn.finalteam.galleryfinal.GalleryFinal.openGallerySingle(frame.marker5, frame.featureConfig, frame.photoListener);
    }
}
