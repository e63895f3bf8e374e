/*
 * Clears sticker focus on the six-frame screen whenever the view it is attached to is clicked.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class SixRefreshClickListener implements View.OnClickListener {

	final SixCollageFrame frame;

	SixRefreshClickListener(SixCollageFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onClick(View A) {
		frame.clearStickerFocus();
	}
}
