package com.welberex.photoeditor.collage;

import android.view.View;

import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.e_2;
import com.welberex.photoeditor.gallery.CollageOptions;

/**
 * Click handler for one slot of the five-image collage. The Second, Third and Fourth listeners
 * repeat these steps.
 */
class FiveCollageFirstClickListener implements View.OnClickListener {

    final FiveCollageFrame frame;

    FiveCollageFirstClickListener(FiveCollageFrame frame){
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {

        CollageOptions collageOptions = new CollageOptions(false, true);

        // The configuration is rebuilt on every click and overwrites frame.galleryOptions before
        // init, so the current functionConfig is always the one used.
        b_2.a_2 builder = new b_2.a_2(frame.getApplicationContext(),
                frame.galleryTheme, frame.themeConfig);
        builder.a(frame.functionConfig);
        builder.a(collageOptions);
        frame.galleryOptions = builder.a();
        e_2.a(frame.galleryOptions);

        // The slot listeners differ only here: stepValue2 in this one, and stepValue3, stepValue4
        // and stepValue5 in the others.
        e_2.b(frame.stepValue2, frame.functionConfig, frame.listenerOne);
    }

}
