/*
 * Drops a removed sticker from the frame's stickerViews; a sticker that is not in the collection
 * leaves it unchanged.
 */
package com.welberex.photoeditor.pip;

import com.welberex.photoeditor.sticker.StickerView;

class StickerRemoveListener implements StickerView.CollageItemListener {
    final PIPFrame frame;

    StickerRemoveListener(PIPFrame frame) {
        super();
        this.frame = frame;
    }

    @Override
    public void onItemRemoved(StickerView item) {
        if (frame.stickerViews.contains(item)) {
            frame.stickerViews.remove(item);
        }
    }
}
