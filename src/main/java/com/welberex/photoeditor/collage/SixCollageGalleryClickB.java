package com.welberex.photoeditor.collage;

import android.view.View;

import com.welberex.photoeditor.gallery.CollageOptions;

class SixCollageGalleryClickB implements View.OnClickListener {

    final SixCollageFrame frame;

    SixCollageGalleryClickB(SixCollageFrame sixCollageFrame) {
        frame = sixCollageFrame;
    }

    @Override
    public void onClick(View view) {
        cn.finalteam.galleryfinal.b_2.a_2 builder = new cn.finalteam.galleryfinal.b_2.a_2(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig);
        builder.a(frame.featureConfig);
        builder.a(new CollageOptions(false, true));
        frame.galleryConfig = builder.a();
        cn.finalteam.galleryfinal.e_2.a(frame.galleryConfig);
        // Same as handler A except for marker3, which is passed along with the shared
        // photoListener.
        cn.finalteam.galleryfinal.e_2.b(frame.marker3, frame.featureConfig, frame.photoListener);
    }
}
