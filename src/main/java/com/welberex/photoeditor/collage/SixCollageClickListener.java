package com.welberex.photoeditor.collage;

import android.view.View;

import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.e_2;
import com.welberex.photoeditor.gallery.CollageOptions;

/**
 * Click handler for the first image slot of the six-image collage. It does the same thing as menu
 * choice 1 for index 0 in SixCollageMenuClickListener.
 */
class SixCollageClickListener implements View.OnClickListener {

    final SixCollageFrame frame;

    SixCollageClickListener(SixCollageFrame frame){
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {

        CollageOptions collageOptions = new CollageOptions(false, true);

        // The configuration is rebuilt on every click, so it picks up the current featureConfig
        // and themeConfig. It replaces frame.galleryConfig and must be built before init.
        b_2.a_2 builder = new b_2.a_2(frame.getApplicationContext(),
                frame.imageLoader, frame.themeConfig);
        builder.a(frame.featureConfig);
        builder.a(collageOptions);
        frame.galleryConfig = builder.a();
        e_2.a(frame.galleryConfig);

        e_2.b(frame.marker1, frame.featureConfig, frame.photoListener);
    }

}
