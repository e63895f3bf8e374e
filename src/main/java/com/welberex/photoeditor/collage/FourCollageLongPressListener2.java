/*
 * Gesture listener that reacts to long presses by passing 2 to the four-photo frame's
 * showEditOptions; other gestures keep the base class's empty defaults.
 */
package com.welberex.photoeditor.collage;

import android.view.MotionEvent;

class FourCollageLongPressListener2 extends android.view.GestureDetector.SimpleOnGestureListener
    {
        final FourCollageFrame frame;

        FourCollageLongPressListener2(FourCollageFrame instance)
        {
            super();
            frame = instance;
        }

        @Override
        public void onLongPress(MotionEvent motionevent)
        {
            frame.showEditOptions(2);
        }
    }
