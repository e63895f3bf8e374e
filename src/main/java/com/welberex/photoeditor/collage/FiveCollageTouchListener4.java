/*
 * Hands each MotionEvent received by its view to a GestureDetector and returns that detector's
 * answer, keeping gesture logic out of this class.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class FiveCollageTouchListener4 implements View.OnTouchListener {
    final FiveCollageFrame frame;
    final GestureDetector gestureScanner4;

    FiveCollageTouchListener4(FiveCollageFrame frame, GestureDetector gestureDetector) {
        this.frame = frame;
        this.gestureScanner4 = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // If the detector does not consume the event and this returns false, the view falls back
        // to its normal onTouchEvent processing.
        return this.gestureScanner4.onTouchEvent(event);
    }
}
