package com.welberex.photoeditor.collage;

import android.view.View;

import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.e_2;
import com.welberex.photoeditor.gallery.CollageOptions;

/**
 * Click handler for the third slot of the three-image collage. It repeats
 * ThreeCollageClickListener except for the code it passes.
 */
class ThreeCollageSecondClickListener implements View.OnClickListener {

    final ThreeCollageFrame frame;

    ThreeCollageSecondClickListener(ThreeCollageFrame frame){
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {

        CollageOptions collageOptions = new CollageOptions(false, true);

        // The configuration is rebuilt on every click, so the current featureConfig is used.
        // frame.galleryConfig is replaced before init.
        b_2.a_2 builder = new b_2.a_2(frame.getApplicationContext(),
                frame.galleryTheme, frame.themeConfig);
        builder.a(frame.functionConfig);
        builder.a(collageOptions);
        frame.galleryConfig = builder.a();
        e_2.a(frame.galleryConfig);

        // thirdCode is the only difference from the first-slot listener.
        e_2.b(frame.thirdCode, frame.functionConfig, frame.photoListener);
    }

}
