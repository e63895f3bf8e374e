package com.welberex.photoeditor.collage;

import com.welberex.photoeditor.sticker.StickerView;

class CollageItemRemoveListener implements StickerView.CollageItemListener {
    final TwoCollageStickerAddListener owner;

    CollageItemRemoveListener(TwoCollageStickerAddListener listener) {
        this.owner = listener;
    }

    /**
     * Drops the deleted sticker from stickerViews on the owner's frame. Views not in the list are
     * ignored.
     */
    @Override
    public void onItemRemoved(StickerView stickerView) {
        if (this.owner.frame.stickerViews.contains(stickerView)) {
            this.owner.frame.stickerViews.remove(stickerView);
        }
    }
}
