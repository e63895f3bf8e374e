/*
 * Opens the single-photo gallery for the two-image collage when clicked, with results sent to
 * frame.photoCallback.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.welberex.photoeditor.gallery.CollageOptions;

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
		// The config is rebuilt and re-initialised on every click; results go to photoCallback
		// under frame.requestCode2.
		frame.galleryConfig = new CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig).setFunctionConfig(frame.functionConfig).setPauseOnScrollListener(new CollageOptions(false,true)).build();
		// Because init runs with a freshly built config on each click, changes to the frame's
		// image loader, theme or function config take effect the next time the gallery opens.
		GalleryFinal.init(frame.galleryConfig);
		GalleryFinal.openGallerySingle(frame.requestCode2, frame.functionConfig, frame.photoCallback);
	}
}
