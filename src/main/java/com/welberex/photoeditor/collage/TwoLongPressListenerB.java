/*
 * On a long press, opens an options dialog for the second cell, index 1. firstOptionsMode on the
 * frame picks which of the two dialogs appears.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TwoLongPressListenerB extends GestureDetector.SimpleOnGestureListener {

	final TwoCollageFrame frame;

	TwoLongPressListenerB(TwoCollageFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onLongPress(MotionEvent event) {
		if (frame.firstOptionsMode) {
			frame.showFirstOptionsDialog(1);
		} else {
			frame.showSecondOptionsDialog(1);
		}
	}
}
