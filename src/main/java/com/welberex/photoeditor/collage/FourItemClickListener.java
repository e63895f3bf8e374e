/*
 * Applies a tapped item from categoryThumbs1 as the blur image of the four-frame screen.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import com.welberex.photoeditor.items.CollageItem2;
import com.jess.ui.TwoWayAdapterView;

/**
 * Item click for four frames category.
 */
class FourItemClickListener implements TwoWayAdapterView.OnItemClickListener {
	final FourCollageFrame frame;

	FourItemClickListener(FourCollageFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {
		// Only selected items change the image, and other taps do nothing. The drawable is cleared
		// first, and then the resource id of the item at that position is set on the static
		// blurImage.
		if (((CollageItem2) frame.categoryThumbs1.get(position)).isSelected()) {
			FourCollageFrame.blurImage.setImageDrawable(null);
			FourCollageFrame.blurImage
					.setImageResource(((CollageItem2) frame.categoryThumbs1
							.get(position)).getResourceId());
		}
	}
}
