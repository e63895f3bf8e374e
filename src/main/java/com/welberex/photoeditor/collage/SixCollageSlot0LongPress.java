/*
 * Gesture listener that, on a long press, asks the six-image collage frame to show the item
 * options for slot 0.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SixCollageSlot0LongPress extends GestureDetector.SimpleOnGestureListener {
    final SixCollageFrame frame;

    SixCollageSlot0LongPress(SixCollageFrame sixCollageFrame) {
        this.frame = sixCollageFrame;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        this.frame.showItemOptions(0);
    }
}
