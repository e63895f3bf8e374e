package com.welberex.photoeditor.collage;

import android.view.View;

import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.e_2;
import com.welberex.photoeditor.gallery.CollageOptions;

/**
 * Click handler for the second slot of the three-image collage. ThreeCollageSecondClickListener
 * repeats these steps.
 */
class ThreeCollageClickListener implements View.OnClickListener {

    final ThreeCollageFrame frame;

    ThreeCollageClickListener(ThreeCollageFrame frame){
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {

        CollageOptions collageOptions = new CollageOptions(false, true);

        // The configuration is rebuilt on every click, so later changes to featureConfig or
        // themeConfig take effect. frame.galleryConfig is overwritten before init.
        b_2.a_2 builder = new b_2.a_2(frame.getApplicationContext(),
                frame.galleryTheme, frame.themeConfig);
        builder.a(frame.functionConfig);
        builder.a(collageOptions);
        frame.galleryConfig = builder.a();
        e_2.a(frame.galleryConfig);

        // Only this first argument differs from the third-slot listener, which passes
        // thirdCode.
        e_2.b(frame.secondCode, frame.functionConfig, frame.photoListener);
    }

}
