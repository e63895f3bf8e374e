package com.welberex.photoeditor.collage;

import android.view.View;

import cn.finalteam.galleryfinal.b_2.a_2;
import cn.finalteam.galleryfinal.e_2;
import com.welberex.photoeditor.gallery.CollageOptions;

class ThreeCollageGalleryClickListener implements View.OnClickListener{
    final ThreeCollageFrame frame;

    ThreeCollageGalleryClickListener(ThreeCollageFrame threeCollageFrame) {
        this.frame = threeCollageFrame;
    }

    /**
     * Builds fresh gallery options on each click and stores them in galleryConfig. They go to
     * e_2.a before the e_2.b call that takes requestCode.
     */
    public void onClick(View v) {
        // 构建相册配置
        a_2 builder = new a_2(this.frame.getApplicationContext(), this.frame.galleryTheme, this.frame.themeConfig);
        builder.a(this.frame.functionConfig);
        builder.a(new CollageOptions(false, true));
        this.frame.galleryConfig = builder.a();
        e_2.a(this.frame.galleryConfig);
        e_2.b(this.frame.firstCode, this.frame.functionConfig, this.frame.photoListener);
    }
}
