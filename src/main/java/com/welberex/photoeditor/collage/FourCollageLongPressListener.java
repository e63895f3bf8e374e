/*
 * A long-press gesture asks the four-photo collage frame to show its edit options for index 0.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FourCollageLongPressListener extends GestureDetector.SimpleOnGestureListener {
    final FourCollageFrame frame;

    FourCollageLongPressListener(FourCollageFrame fourCollageFrame) {
        this.frame = fourCollageFrame;
    }

    public void onLongPress(MotionEvent e) {
        this.frame.showEditOptions(0);
    }
}
