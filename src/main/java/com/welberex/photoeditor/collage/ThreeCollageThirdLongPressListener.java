/*
 * Long-press handler for slot 2 of a ThreeCollageFrame. It opens the background-edit dialog while
 * isTemplateSelected is true, and the regular edit dialog otherwise. The flag is read anew on each
 * press.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ThreeCollageThirdLongPressListener extends GestureDetector.SimpleOnGestureListener {

    final ThreeCollageFrame frame;

    ThreeCollageThirdLongPressListener(ThreeCollageFrame frame){
        super();
        this.frame = frame;
    }

    @Override
    public void onLongPress(MotionEvent e) {

        if (frame.isTemplateSelected) {

            frame.showEditBackgroundDialog(2);

        } else {

            frame.showEditDialog(2);
        }
    }
}
