package com.welberex.photoeditor.collage;

import android.view.View;

import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.e_2;
import com.welberex.photoeditor.gallery.CollageOptions;

/**
 * Click handler for the third of the repeated five-image collage slot listeners.
 */
class FiveCollageThirdClickListener implements View.OnClickListener {

    final FiveCollageFrame frame;

    FiveCollageThirdClickListener(FiveCollageFrame frame){
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {

        CollageOptions collageOptions = new CollageOptions(false, true);

        // The configuration is rebuilt on every click and overwrites frame.galleryOptions before
        // init.
        b_2.a_2 builder = new b_2.a_2(frame.getApplicationContext(),
                frame.galleryTheme, frame.themeConfig);
        builder.a(frame.functionConfig);
        builder.a(collageOptions);
        frame.galleryOptions = builder.a();
        e_2.a(frame.galleryOptions);

        // stepValue4 is the only value that differs from the other slot listeners.
        e_2.b(frame.stepValue4, frame.functionConfig, frame.listenerOne);
    }

}
