/*
 * Keeps FourCollageFrame's stickerViews list in step with the sticker layer by removing a sticker
 * view when it reports its own deletion. Views not in the list are ignored.
 */
package com.welberex.photoeditor.collage;

import com.welberex.photoeditor.sticker.StickerView;

class FourCollageRemoveListener implements StickerView.CollageItemListener {
    final FourCollageFrame frame;

    FourCollageRemoveListener(FourCollageFrame fourCollageFrame) {
        this.frame = fourCollageFrame;
    }

    @Override
    public void onItemRemoved(StickerView stickerView) {
        if (this.frame.stickerViews.contains(stickerView)) {
            this.frame.stickerViews.remove(stickerView);
        }
    }
}
