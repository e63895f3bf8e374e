/*
 * Forwards every touch on the view it is attached to into the shared GestureDetector, so the
 * detector's gesture listener decides how the view reacts.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class FiveCollageTouchListener implements View.OnTouchListener {
    final FiveCollageFrame frame;
    final GestureDetector gestureScanner;

    FiveCollageTouchListener(FiveCollageFrame frame, GestureDetector gestureDetector) {
        this.frame = frame;
        this.gestureScanner = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result is returned as-is; when it is false, Android lets the view run its
        // own touch handling for that event.
        return this.gestureScanner.onTouchEvent(event);
    }
}
