package com.welberex.photoeditor.collage;

import android.view.View;

import com.welberex.photoeditor.gallery.CollageOptions;

/**
 * Each tap builds a new gallery configuration and starts a request with stepValue1, which is
 * answered by listenerOne.
 */
class FiveCollageConfirmClickListener implements View.OnClickListener {
    final FiveCollageFrame frame;

    FiveCollageConfirmClickListener(FiveCollageFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        cn.finalteam.galleryfinal.b_2.a_2 builder = new cn.finalteam.galleryfinal.b_2.a_2(frame.getApplicationContext(), frame.galleryTheme, frame.themeConfig);
        builder.a(frame.functionConfig);
        builder.a(new CollageOptions(false, true));
        frame.galleryOptions = builder.a();


        cn.finalteam.galleryfinal.e_2.a(frame.galleryOptions);
        cn.finalteam.galleryfinal.e_2.b(frame.stepValue1, frame.functionConfig, frame.listenerOne);
    }
}
