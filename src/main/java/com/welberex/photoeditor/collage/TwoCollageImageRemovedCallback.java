/*
 * Listener that drops a removed StickerView from the two-image collage frame's stickerViews list,
 * and ignores views that are not in the list.
 */
package com.welberex.photoeditor.collage;

import com.welberex.photoeditor.sticker.StickerView;

class TwoCollageImageRemovedCallback implements StickerView.CollageItemListener {
    final TwoCollageFrame frame;

    TwoCollageImageRemovedCallback(TwoCollageFrame twoCollageFrame) {
        this.frame = twoCollageFrame;
    }

    @Override
    public void onItemRemoved(StickerView stickerView) {
        if (this.frame.stickerViews.contains(stickerView)) {
            // List.remove(Object) drops only the first matching entry.
            this.frame.stickerViews.remove(stickerView);
        }
    }
}
