/*
 * Clears sticker focus on the owning FiveCollageFrame whenever the view this listener is attached
 * to is clicked.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class FiveCollageClickListener implements View.OnClickListener {

    final FiveCollageFrame frame;

    FiveCollageClickListener(FiveCollageFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        frame.clearStickerFocus();
    }
}
