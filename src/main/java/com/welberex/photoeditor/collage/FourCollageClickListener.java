package com.welberex.photoeditor.collage;

import android.view.View;

import com.welberex.photoeditor.gallery.CollageOptions;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

/**
 * On every click, rebuilds the gallery config and hands it to GalleryFinal.init before GalleryFinal.openGallerySingle runs with
 * secondValue, functionConfig and photoListener.
 */
class FourCollageClickListener implements View.OnClickListener {
	final FourCollageFrame frame;

	FourCollageClickListener(FourCollageFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onClick(View v) {
		frame.galleryConfig = new CoreConfig.Builder(
			frame.getApplicationContext(),
			frame.imageLoader, frame.themeConfig).setFunctionConfig(
			frame.functionConfig).setPauseOnScrollListener(new CollageOptions(false, true)).build();
		GalleryFinal.init(frame.galleryConfig);
		GalleryFinal.openGallerySingle(
			frame.secondValue,
			frame.functionConfig, frame.photoListener);
	}
}
