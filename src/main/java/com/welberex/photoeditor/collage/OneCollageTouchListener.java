/*
 * Touch listener that sends every touch event on its view to the given GestureDetector and returns
 * the detector's result, so the view consumes the event only when the detector handled it.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class OneCollageTouchListener implements View.OnTouchListener {

    final GestureDetector detector;

    final OneCollageFrame frame;

    OneCollageTouchListener(OneCollageFrame oneCollageFrame, GestureDetector gestureDetector) {
        this.frame = oneCollageFrame;
        this.detector = gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.detector.onTouchEvent(motionEvent);
    }
}
