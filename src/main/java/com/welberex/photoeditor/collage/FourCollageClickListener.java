package com.welberex.photoeditor.collage;

import android.view.View;

import com.welberex.photoeditor.gallery.CollageOptions;

import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.e_2;

/**
 * On every click, rebuilds the gallery config and hands it to e_2.a before e_2.b runs with
 * secondValue, functionConfig and photoListener.
 */
class FourCollageClickListener implements View.OnClickListener {
	final FourCollageFrame frame;

	FourCollageClickListener(FourCollageFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onClick(View v) {
		frame.galleryConfig = new b_2.a_2(
			frame.getApplicationContext(),
			frame.themeConfig, frame.themeStyle).a(
			frame.functionConfig).a(new CollageOptions(false, true)).a();
		e_2.a(frame.galleryConfig);
		e_2.b(
			frame.secondValue,
			frame.functionConfig, frame.photoListener);
	}
}
