package com.welberex.photoeditor.collage;

import android.view.View;
import android.widget.AdapterView;

import com.welberex.photoeditor.gallery.CollageOptions;

import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.e_2;

class TwoCollageItemClickListener3 implements AdapterView.OnItemClickListener {
	final TwoCollageGrid grid;

	TwoCollageItemClickListener3(TwoCollageGrid grid) {
		this.grid = grid;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The clicked position is stored in resultCode before the picker opens, so it is already
		// set when a result arrives.
		grid.resultCode = position;
		grid.pickerConfig = new b_2.a_2(
			grid.getApplicationContext(),
			grid.themeConfig, grid.coreConfig)
				.a(grid.functionConfig)
				.a(new CollageOptions(false, true)).a();
		e_2.a(grid.pickerConfig);
		// Unlike the other collage screens, this calls e_2.a with the request code and 2, not
		// e_2.b.
		e_2.a(grid.requestCode.intValue(), 2,
				grid.photoSelectCallback);
	}

}
