/*
 * Opens a single-photo GalleryFinal picker on click, first rebuilding the gallery configuration
 * from the owning FiveCollageFrame's image loader, theme and function settings and storing it in
 * galleryOptions.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.welberex.photoeditor.gallery.CollageOptions;

class FiveCollageSecondClickListener implements View.OnClickListener {

    final FiveCollageFrame frame;

    FiveCollageSecondClickListener(FiveCollageFrame frame){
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
        // This initialisation has to precede openGallerySingle, otherwise the picker would run on
        // the previously installed configuration.
        GalleryFinal.init(frame.galleryOptions);

        // stepValue3 is the request code listenerOne receives back with the chosen photo; the
        // sibling listeners pass stepValue2, stepValue4 and stepValue5.
        GalleryFinal.openGallerySingle(frame.stepValue3, frame.functionConfig, frame.listenerOne);
    }

}
