package com.welberex.photoeditor.collage;

import com.welberex.photoeditor.sticker.StickerView;

class CollageItemRemoveListener implements StickerView.OnDeleteListener {
    final StickerAddListener owner;

    CollageItemRemoveListener(StickerAddListener listener) {
        this.owner = listener;
    }

    /**
     * Drops the deleted sticker from addedStickers on the owner's frame. Views not in the list are
     * ignored.
     */
    @Override
    public void onDelete(StickerView stickerView) {
        if (this.owner.frame.addedStickers.contains(stickerView)) {
            this.owner.frame.addedStickers.remove(stickerView);
        }
    }
}
