/*
 * Keeps the frame's sticker list in step with the screen: when a sticker reports its removal, it
 * is dropped from stickerViews, which is reached through the add-click listener that created it.
 */
package com.welberex.photoeditor.collage;

import com.welberex.photoeditor.sticker.StickerView;

class OneCollageStickerRemoveCallback implements StickerView.CollageItemListener {

    final OneCollageStickerAddClick parent;

    OneCollageStickerRemoveCallback(OneCollageStickerAddClick stickerAddClick) {
        parent = stickerAddClick;
    }

	@Override
    public void onItemRemoved(StickerView stickerView)
    {
        if (parent.frame.stickerViews.contains(stickerView))
            parent.frame.stickerViews.remove(stickerView);
    }
}
