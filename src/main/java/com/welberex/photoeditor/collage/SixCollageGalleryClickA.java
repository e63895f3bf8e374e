package com.welberex.photoeditor.collage;

import android.view.View;

import com.welberex.photoeditor.gallery.CollageOptions;

class SixCollageGalleryClickA implements View.OnClickListener {

    final SixCollageFrame frame;

    SixCollageGalleryClickA(SixCollageFrame sixCollageFrame) {
        frame = sixCollageFrame;
    }

    @Override
    public void onClick(View view) {
        // The gallery config is rebuilt and installed on every click, so it always reflects the
        // frame's current settings.
        cn.finalteam.galleryfinal.b_2.a_2 builder = new cn.finalteam.galleryfinal.b_2.a_2(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig);
        builder.a(frame.featureConfig);
        builder.a(new CollageOptions(false, true));
        frame.galleryConfig = builder.a();
        cn.finalteam.galleryfinal.e_2.a(frame.galleryConfig);
        // Handlers A to E differ only in the marker passed here. The same photoListener receives
        // every result.
        cn.finalteam.galleryfinal.e_2.b(frame.marker2, frame.featureConfig, frame.photoListener);
    }
}
