/*
 * Passes every click on its view to FourCollageFrame.clearStickerFocus; the clicked view itself is
 * not used.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class FourCollageButtonClickListener implements View.OnClickListener {
    final FourCollageFrame frame;

    FourCollageButtonClickListener(FourCollageFrame fourCollageFrame) {
        frame = fourCollageFrame;
    }

    public void onClick(View v) {
        frame.clearStickerFocus();
    }
}
