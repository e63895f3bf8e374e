/*
 * Gesture callback that handles only a long press, opening the owning FiveCollageFrame's options
 * dialog for index 0; every other gesture keeps the default handling.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FiveCollageLongPressListener extends GestureDetector.SimpleOnGestureListener {

    final FiveCollageFrame frame;

    FiveCollageLongPressListener(FiveCollageFrame frame){
        super();
        this.frame = frame;
    }

    @Override
    public void onLongPress(MotionEvent e) {

        frame.showOptionsDialog(0);
    }
}
