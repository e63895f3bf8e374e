/*
 * Gesture listener that reacts only to a long press, and then asks the owning four-cell frame to
 * show its edit options, passing the value 3.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FourCollageLongPressListener3 extends GestureDetector.SimpleOnGestureListener {
    final FourCollageFrame frame;

    FourCollageLongPressListener3(FourCollageFrame fourcollageframe) {
        frame = fourcollageframe;
    }

    @Override
    public void onLongPress(MotionEvent motionevent)
    {
        frame.showEditOptions(3);
    }
}
