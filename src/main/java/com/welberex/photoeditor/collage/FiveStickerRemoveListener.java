/*
 * Keeps the five-frame screen's stickers list in step with the views on screen by dropping each
 * sticker view that reports its own removal.
 */
package com.welberex.photoeditor.collage;

import com.welberex.photoeditor.sticker.StickerView;

class FiveStickerRemoveListener implements StickerView.CollageItemListener {

	final FiveCollageFrame frame;

	FiveStickerRemoveListener(FiveCollageFrame frame) {
		this.frame = frame;
	}

	// Remove sticker
	@Override
	public void onItemRemoved(StickerView mStickerView) {
		// The contains check makes a repeated report for the same view do nothing.
		if (frame.stickers.contains(mStickerView)) {
			frame.stickers.remove(mStickerView);
		}
	}
}
