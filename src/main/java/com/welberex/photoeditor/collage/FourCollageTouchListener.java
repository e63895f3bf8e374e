/*
 * Touch listener that passes every touch event on its view to the supplied gesture detector.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class FourCollageTouchListener implements View.OnTouchListener {
    final FourCollageFrame frame;
    final GestureDetector gestureDetector;

    FourCollageTouchListener(FourCollageFrame fourcollageframe, GestureDetector gesturedetector) {
        frame = fourcollageframe;
        gestureDetector = gesturedetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // The detector's return value becomes the touch result, so the detector decides whether
        // the event is consumed.
        return gestureDetector.onTouchEvent(motionevent);
    }
}
