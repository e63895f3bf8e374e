/*
 * Reads the tapped item from categoryThumbs2, which FourStickerTypeClickListener fills with
 * overlay items, and puts that item's resource on the static overlayImage.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import com.welberex.photoeditor.items.CollageItem2;
import com.jess.ui.TwoWayAdapterView;

// Sets the selected item's image on the overlay image for four frames.
class FourStickerStyleClickListener implements TwoWayAdapterView.OnItemClickListener {

	final FourCollageFrame frame;

	FourStickerStyleClickListener(FourCollageFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {
		// Inactive items are ignored. Every item that FourStickerTypeClickListener builds is set
		// active, so its items always apply.
		if (((CollageItem2) frame.categoryThumbs2.get(position)).isActive()) {
			FourCollageFrame.overlayImage
					.setImageResource(((CollageItem2) frame.categoryThumbs2
							.get(position)).getResource());
		}
	}
}
