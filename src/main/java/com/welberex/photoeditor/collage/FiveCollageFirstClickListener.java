/*
 * Opens a single-photo GalleryFinal picker on click, first rebuilding the gallery configuration
 * from the owning FiveCollageFrame's image loader, theme and function settings and storing it back
 * on the frame.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.welberex.photoeditor.gallery.CollageOptions;

class FiveCollageFirstClickListener implements View.OnClickListener {

    final FiveCollageFrame frame;

    FiveCollageFirstClickListener(FiveCollageFrame frame){
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {

        CollageOptions collageOptions = new CollageOptions(false, true);

        CoreConfig.Builder builder = new CoreConfig.Builder(frame.getApplicationContext(),
                frame.imageLoader, frame.themeConfig);
        builder.setFunctionConfig(frame.functionConfig);
        builder.setPauseOnScrollListener(collageOptions);
        frame.galleryOptions = builder.build();
        // Initialisation must come before the open call, so the picker runs on the configuration
        // just built rather than on whatever GalleryFinal was given earlier.
        GalleryFinal.init(frame.galleryOptions);

        // stepValue2 is the request code GalleryFinal hands back to listenerOne; the sibling
        // listeners pass stepValue3 to stepValue5 instead.
        GalleryFinal.openGallerySingle(frame.stepValue2, frame.functionConfig, frame.listenerOne);
    }

}
