/*
 * Keeps OneCollageFrame's stickerViews list in step with the screen by dropping a sticker view
 * from it when that view reports its own removal.
 */
package com.welberex.photoeditor.collage;

import com.welberex.photoeditor.sticker.StickerView;

class OneCollageFilterRemovedListener implements StickerView.CollageItemListener {

    final OneCollageFrame frame;

    OneCollageFilterRemovedListener(OneCollageFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onItemRemoved(StickerView stickerView) {

        if (frame.stickerViews.contains(stickerView)) {

            frame.stickerViews.remove(stickerView);
        }
    }

}
