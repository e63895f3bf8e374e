/*
 * Keeps FiveCollageFrame.stickers matching the screen by removing a sticker view from the list
 * when that sticker reports its deletion; views not in the list are ignored.
 */
package com.welberex.photoeditor.collage;

import com.welberex.photoeditor.sticker.StickerView;

class FiveCollageStickerRemover implements StickerView.CollageItemListener {

    final FiveCollageItemClickListener itemClickListener;

    FiveCollageStickerRemover(FiveCollageItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onItemRemoved(StickerView view) {
        if (itemClickListener.frame.stickers.contains(view))
            itemClickListener.frame.stickers.remove(view);
    }
}
