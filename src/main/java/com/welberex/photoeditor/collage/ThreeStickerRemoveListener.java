/*
 * Keeps the three-frame screen's stickers list matching the views on screen by removing each
 * sticker view that reports its own removal.
 */
package com.welberex.photoeditor.collage;

import com.welberex.photoeditor.sticker.StickerView;

class ThreeStickerRemoveListener implements StickerView.CollageItemListener {

	final ThreeCollageFrame frame;

	ThreeStickerRemoveListener(ThreeCollageFrame frame) {
		this.frame = frame;
	}

	// Remove sticker
	@Override
	public void onItemRemoved(StickerView mStickerView) {
		// The contains check turns a repeated report into a no-op.
		if (frame.stickers.contains(mStickerView)) {
			frame.stickers.remove(mStickerView);
		}
	}
}
