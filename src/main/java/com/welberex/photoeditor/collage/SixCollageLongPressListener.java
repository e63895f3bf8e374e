/*
 * Gesture listener that reacts only to a long press, on which it calls showItemOptions(2) on
 * SixCollageFrame.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SixCollageLongPressListener extends GestureDetector.SimpleOnGestureListener {
    final SixCollageFrame frame;

    SixCollageLongPressListener(SixCollageFrame sixCollageFrame) {
        this.frame = sixCollageFrame;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        this.frame.showItemOptions(2);
    }
}
