package com.welberex.photoeditor.collage;

import android.view.View;

import cn.finalteam.galleryfinal.b_2.a_2;
import cn.finalteam.galleryfinal.e_2;
import com.welberex.photoeditor.gallery.CollageOptions;

class FourCollageSecondGalleryListener implements View.OnClickListener{
    final FourCollageFrame frame;

    FourCollageSecondGalleryListener(FourCollageFrame fourCollageFrame) {
        this.frame = fourCollageFrame;
    }

    /**
     * Same steps as the thirdValue gallery listener, with fourthValue passed to e_2.b. The options
     * are rebuilt and stored in galleryConfig each time.
     */
    public void onClick(View v) {
        // 构建相册配置
        a_2 builder = new a_2(this.frame.getApplicationContext(), this.frame.themeConfig, this.frame.themeStyle);
        builder.a(this.frame.functionConfig);
        builder.a(new CollageOptions(false, true));
        this.frame.galleryConfig = builder.a();

        e_2.a(this.frame.galleryConfig);

        e_2.b(this.frame.fourthValue, this.frame.functionConfig, this.frame.photoListener);
    }
}
