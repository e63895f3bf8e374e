/*
 * Removes a deleted sticker from SixCollageFrame.stickerViews so the list matches the stickers
 * still on screen; a view not in the list is ignored.
 */
package com.welberex.photoeditor.collage;

import com.welberex.photoeditor.sticker.StickerView;

class SixCollageStickerRemover implements StickerView.CollageItemListener {

    final SixCollageFrame frame;

    SixCollageStickerRemover(SixCollageFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onItemRemoved(StickerView stickerView) {
        if (frame.stickerViews.contains(stickerView))
            frame.stickerViews.remove(stickerView);
    }

}
