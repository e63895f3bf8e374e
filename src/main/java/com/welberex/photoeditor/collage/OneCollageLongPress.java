/*
 * Long-press listener for the one-image collage that opens the image options dialog when the
 * frame's currentEnabled flag is set, and the sticker options dialog otherwise, both for index 0.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;

class OneCollageLongPress extends GestureDetector.SimpleOnGestureListener {

    final OneCollageFrame frame;

    OneCollageLongPress(OneCollageFrame oneCollageFrame) {
        this.frame = oneCollageFrame;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        if (this.frame.currentEnabled) {
            this.frame.showImageOptionsDialog(0);
        } else {
            this.frame.showStickerOptionsDialog(0);
        }
    }
}
