package com.welberex.photoeditor.collage;

import android.view.View;

import com.welberex.photoeditor.gallery.CollageOptions;

import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.e_2;

// Configures and opens the gallery picker.
class TwoGalleryClickListener implements View.OnClickListener {

	final TwoCollageFrame frame;

	TwoGalleryClickListener(TwoCollageFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onClick(View view) {
		b_2.a_2 builder = new b_2.a_2(frame.getApplicationContext(),
				frame.themeConfig, frame.functionConfig);
		builder.a(frame.coreConfig);
		builder.a(new CollageOptions(false, true));
		// The config is built from functionConfig and CollageOptions(false, true) and kept on the
		// frame. It goes to e_2.a before e_2.b runs with requestCode1.
		frame.galleryConfig = builder.a();
		e_2.a(frame.galleryConfig);
		e_2.b(frame.requestCode1, frame.coreConfig, frame.selectedPhotoList);
	}
}
