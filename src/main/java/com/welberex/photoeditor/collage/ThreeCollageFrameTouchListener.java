/*
 * Sends each touch on its view to the given gesture detector. The detector's result is reported
 * back as the consumed flag.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ThreeCollageFrameTouchListener implements View.OnTouchListener {
    final ThreeCollageFrame frame;
    final GestureDetector gestureDetector;
    
    ThreeCollageFrameTouchListener(final ThreeCollageFrame frame, final GestureDetector gestureDetector) {
        this.frame = frame;
        this.gestureDetector = gestureDetector;
    }
    
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // The frame reference is stored but the touch path only goes through the detector.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
