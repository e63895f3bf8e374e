/*
 * Routes all touch input of one view into the given GestureDetector, so gesture handling for that
 * view lives wholly in the detector's listener.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class FiveCollageTouchListener3 implements View.OnTouchListener {
    final FiveCollageFrame frame;
    final GestureDetector gestureScanner3;

    FiveCollageTouchListener3(FiveCollageFrame frame, GestureDetector gestureDetector) {
        this.frame = frame;
        this.gestureScanner3 = gestureDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The boolean from onTouchEvent goes back unchanged, so whether the event counts as
        // consumed depends entirely on the detector.
        return this.gestureScanner3.onTouchEvent(event);
    }
}
