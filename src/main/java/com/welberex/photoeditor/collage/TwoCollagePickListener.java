package com.welberex.photoeditor.collage;

import android.view.View;

import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.e_2;
import com.welberex.photoeditor.gallery.CollageOptions;

/**
 * Opens the gallery picker for the frame.
 */
class TwoCollagePickListener implements View.OnClickListener
{
	final TwoCollageFrame frame;

	TwoCollagePickListener(TwoCollageFrame frame)
	{
		this.frame = frame;
	}
	@Override
	public void onClick(View v)
	{
		// The config is rebuilt and re-initialised on every click; results go to selectedPhotoList
		// under frame.requestCode2.
		frame.galleryConfig = new b_2.a_2(frame.getApplicationContext(), frame.themeConfig, frame.functionConfig).a(frame.coreConfig).a(new CollageOptions(false,true)).a();
		e_2.a(frame.galleryConfig);
		e_2.b(frame.requestCode2, frame.coreConfig, frame.selectedPhotoList);
	}
}
