package com.welberex.photoeditor.collage;

import android.view.View;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.welberex.photoeditor.gallery.CollageOptions;

/**
 * Builds fresh gallery options on each click and stores them in galleryConfig. They go to GalleryFinal.init
 * before the GalleryFinal.openGallerySingle call that takes thirdValue.
 */
class FourCollageGalleryClickListener implements View.OnClickListener{
    final FourCollageFrame frame;

    FourCollageGalleryClickListener(FourCollageFrame fourCollageFrame) {
        this.frame = fourCollageFrame;
    }

    public void onClick(View v) {
        // 构建相册配置
        CoreConfig.Builder builder = new CoreConfig.Builder(this.frame.getApplicationContext(), this.frame.imageLoader, this.frame.themeConfig);
        builder.setFunctionConfig(this.frame.functionConfig);
        builder.setPauseOnScrollListener(new CollageOptions(false, true));
        this.frame.galleryConfig = builder.build();

        GalleryFinal.init(this.frame.galleryConfig);

        GalleryFinal.openGallerySingle(this.frame.thirdValue, this.frame.functionConfig, this.frame.photoListener);
    }
}
