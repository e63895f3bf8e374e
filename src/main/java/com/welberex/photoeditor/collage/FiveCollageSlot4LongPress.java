/*
 * Gesture listener that, on a long press, asks the five-image collage frame to open its options
 * dialog for slot 4.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FiveCollageSlot4LongPress extends GestureDetector.SimpleOnGestureListener {
    final FiveCollageFrame frame;

    FiveCollageSlot4LongPress(FiveCollageFrame fiveCollageFrame) {
        this.frame = fiveCollageFrame;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        this.frame.showOptionsDialog(4);
    }
}
