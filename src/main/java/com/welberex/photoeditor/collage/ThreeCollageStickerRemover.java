/*
 * Removes a deleted sticker from ThreeCollageFrame.stickers, reached through the item-click
 * listener that created it, so the list tracks the stickers still on screen; unknown views are
 * ignored.
 */
package com.welberex.photoeditor.collage;

import com.welberex.photoeditor.sticker.StickerView;

class ThreeCollageStickerRemover implements StickerView.CollageItemListener {

    final ThreeCollageItemClickListener itemClickListener;

    ThreeCollageStickerRemover(ThreeCollageItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onItemRemoved(StickerView view) {
        if (itemClickListener.frame.stickers.contains(view))
            itemClickListener.frame.stickers.remove(view);
    }
}
