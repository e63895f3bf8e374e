package com.welberex.photoeditor.pip;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A long press opens the options dialog (mode 0). Other gestures keep the default handling.
 */
class LongPressListener extends GestureDetector.SimpleOnGestureListener {
    final PIPFrame frame;

    LongPressListener(PIPFrame frame) {
        super();
        this.frame = frame;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        frame.showOptions(0);
    }
}
