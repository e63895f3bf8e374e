package com.welberex.photoeditor.collage;

import android.view.View;

import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.e_2;

import com.welberex.photoeditor.gallery.CollageOptions;

/**
 * Builds a gallery config from the four-image frame's theme, style and function settings and keeps
 * it in frame.galleryConfig. It then passes the config on together with firstValue.
 */
class FourCollageGalleryClickListener2 implements View.OnClickListener {
    final FourCollageFrame frame;

    FourCollageGalleryClickListener2(FourCollageFrame fourCollageFrame) {
        frame = fourCollageFrame;
    }

    public void onClick(View v) {
        b_2.a_2 builder = new b_2.a_2(frame.getApplicationContext(), frame.themeConfig, frame.themeStyle);
        builder.a(frame.functionConfig);
        builder.a(new CollageOptions(false, true));
        frame.galleryConfig = builder.a();
        e_2.a(frame.galleryConfig);
        e_2.b(frame.firstValue, frame.functionConfig, frame.photoListener);
    }
}
