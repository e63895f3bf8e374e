package com.welberex.photoeditor.collage;

import android.view.View;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.welberex.photoeditor.gallery.CollageOptions;

class FourCollageSecondGalleryListener implements View.OnClickListener{
    final FourCollageFrame frame;

    FourCollageSecondGalleryListener(FourCollageFrame fourCollageFrame) {
        this.frame = fourCollageFrame;
    }

    /**
     * Same steps as the thirdValue gallery listener, with fourthValue passed to GalleryFinal.openGallerySingle. The options
     * are rebuilt and stored in galleryConfig each time.
     */
    public void onClick(View v) {
        // 构建相册配置
        CoreConfig.Builder builder = new CoreConfig.Builder(this.frame.getApplicationContext(), this.frame.imageLoader, this.frame.themeConfig);
        builder.setFunctionConfig(this.frame.functionConfig);
        builder.setPauseOnScrollListener(new CollageOptions(false, true));
        this.frame.galleryConfig = builder.build();

        GalleryFinal.init(this.frame.galleryConfig);

        GalleryFinal.openGallerySingle(this.frame.fourthValue, this.frame.functionConfig, this.frame.photoListener);
    }
}
