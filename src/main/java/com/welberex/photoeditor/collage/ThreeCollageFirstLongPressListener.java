/*
 * Long-press handler for slot 0 of a ThreeCollageFrame. It opens the background-edit dialog while
 * isTemplateSelected is true, and the regular edit dialog otherwise. The flag is read at each
 * press.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ThreeCollageFirstLongPressListener extends GestureDetector.SimpleOnGestureListener {

    final ThreeCollageFrame frame;

    ThreeCollageFirstLongPressListener(ThreeCollageFrame frame){
        super();
        this.frame = frame;
    }

    @Override
    public void onLongPress(MotionEvent e) {

        if (frame.isTemplateSelected) {

            frame.showEditBackgroundDialog(0);

        } else {

            frame.showEditDialog(0);
        }
    }
}
