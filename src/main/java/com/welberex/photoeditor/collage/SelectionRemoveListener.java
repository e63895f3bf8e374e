/*
 * When a sticker view reports its removal, this drops it from the six-photo frame's stickerViews
 * list, reached through the owning sticker click listener, so the list no longer holds the removed
 * view.
 */
package com.welberex.photoeditor.collage;

import com.welberex.photoeditor.sticker.StickerView;

class SelectionRemoveListener implements StickerView.CollageItemListener
    {
        final SixCollageStickerItemClickListener owner;

        SelectionRemoveListener(SixCollageStickerItemClickListener instance)
        {
            owner = instance;
        }

        @Override
        public void onItemRemoved(StickerView stickerview)
        {
            if (owner.frame.stickerViews.contains(stickerview))
            {
                owner.frame.stickerViews.remove(stickerview);
            }
        }
    }
