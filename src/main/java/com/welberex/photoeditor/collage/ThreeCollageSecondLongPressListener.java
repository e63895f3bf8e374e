/*
 * Long-press handler for slot 1 of a ThreeCollageFrame. It opens the background-edit dialog while
 * isTemplateSelected is true, and the regular edit dialog otherwise. The flag is checked at press
 * time.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ThreeCollageSecondLongPressListener extends GestureDetector.SimpleOnGestureListener {

    final ThreeCollageFrame frame;

    ThreeCollageSecondLongPressListener(ThreeCollageFrame frame){
        super();
        this.frame = frame;
    }

    @Override
    public void onLongPress(MotionEvent e) {

        if (frame.isTemplateSelected) {

            frame.showEditBackgroundDialog(1);

        } else {

            frame.showEditDialog(1);
        }
    }
}
