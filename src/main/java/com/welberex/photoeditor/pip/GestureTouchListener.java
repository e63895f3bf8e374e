/*
 * Forwards every touch on the view to the gesture detector and returns its result, which tells the
 * view whether the event was consumed.
 */
package com.welberex.photoeditor.pip;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
    final GestureDetector gestureDetector;
    final PIPFrame frame;

    GestureTouchListener(PIPFrame frame, GestureDetector gestureDetector) {
        super();
        this.frame = frame;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
