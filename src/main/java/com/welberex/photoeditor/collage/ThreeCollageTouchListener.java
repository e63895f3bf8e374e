/*
 * Passes every touch event on its view to the given GestureDetector, so the detector's listener
 * handles gestures for this ThreeCollageFrame view.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ThreeCollageTouchListener implements View.OnTouchListener {
    final ThreeCollageFrame frame;
    final GestureDetector gestureScanner;

    ThreeCollageTouchListener(ThreeCollageFrame frame, GestureDetector gestureDetector) {
        this.frame = frame;
        this.gestureScanner = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's return value becomes this view's consumed flag; false lets the view's own
        // touch handling run for the event.
        return this.gestureScanner.onTouchEvent(event);
    }
}
