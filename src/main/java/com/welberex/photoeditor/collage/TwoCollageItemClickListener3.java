/*
 * Tapping a grid item stores its position in resultCode and installs a freshly built GalleryFinal
 * config. It then opens the gallery in multi-pick mode with a count of 2, sending the chosen
 * photos to photoSelectCallback.
 */
package com.welberex.photoeditor.collage;

import android.view.View;
import android.widget.AdapterView;

import com.welberex.photoeditor.gallery.CollageOptions;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

class TwoCollageItemClickListener3 implements AdapterView.OnItemClickListener {
	final TwoCollageGrid grid;

	TwoCollageItemClickListener3(TwoCollageGrid grid) {
		this.grid = grid;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		grid.resultCode = position;
		// The config is rebuilt on every tap and must reach GalleryFinal.init before the gallery
		// is opened.
		grid.coreConfig = new CoreConfig.Builder(
			grid.getApplicationContext(),
			grid.imageLoader, grid.themeConfig)
				.setFunctionConfig(grid.functionConfig)
				.setPauseOnScrollListener(new CollageOptions(false, true)).build();
		GalleryFinal.init(grid.coreConfig);
		// Unlike the other collage screens, this calls GalleryFinal.openGalleryMuti with the request code and 2, not
		// GalleryFinal.openGallerySingle.
		GalleryFinal.openGalleryMuti(grid.requestCode, 2,
				grid.photoSelectCallback);
	}

}
