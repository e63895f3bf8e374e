/*
 * Drops a removed sticker from the frame's stickerViews, reaching the frame through the
 * StickerAddListener that created it; a sticker not in the collection is ignored.
 */
package com.welberex.photoeditor.pip;

import com.welberex.photoeditor.sticker.StickerView;

class StickerDeleteListener implements StickerView.CollageItemListener {
    final StickerAddListener adder;

    StickerDeleteListener(StickerAddListener adder) {
        super();
        this.adder = adder;
    }

    @Override
    public void onItemRemoved(StickerView item) {
        if (adder.frame.stickerViews.contains(item)) {
            adder.frame.stickerViews.remove(item);
        }
    }
}
