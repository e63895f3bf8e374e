/*
 * Removes a sticker view from the four-frame screen's stickerViews list when that view reports its
 * deletion. The frame is reached through the FourStickerAddListener that created it.
 */
package com.welberex.photoeditor.collage;

import com.welberex.photoeditor.sticker.StickerView;

class FourStickerDeleteListener implements StickerView.CollageItemListener {

	final FourStickerAddListener outer;

	FourStickerDeleteListener(FourStickerAddListener outerInstance) {
		this.outer = outerInstance;
	}

	@Override
	public void onItemRemoved(StickerView mStickerView) {
		if (outer.frame.stickerViews.contains(mStickerView)) {
			outer.frame.stickerViews.remove(mStickerView);
		}
	}
}
