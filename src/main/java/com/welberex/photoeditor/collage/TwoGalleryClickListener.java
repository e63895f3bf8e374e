package com.welberex.photoeditor.collage;

import android.view.View;

import com.welberex.photoeditor.gallery.CollageOptions;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

// Configures and opens the gallery picker.
class TwoGalleryClickListener implements View.OnClickListener {

	final TwoCollageFrame frame;

	TwoGalleryClickListener(TwoCollageFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onClick(View view) {
		CoreConfig.Builder builder = new CoreConfig.Builder(frame.getApplicationContext(),
				frame.imageLoader, frame.themeConfig);
		builder.setFunctionConfig(frame.functionConfig);
		builder.setPauseOnScrollListener(new CollageOptions(false, true));
		// The config is built from functionConfig and CollageOptions(false, true) and kept on the
		// frame. It goes to GalleryFinal.init before GalleryFinal.openGallerySingle runs with requestCode1.
		frame.galleryConfig = builder.build();
		GalleryFinal.init(frame.galleryConfig);
		GalleryFinal.openGallerySingle(frame.requestCode1, frame.functionConfig, frame.photoCallback);
	}
}
