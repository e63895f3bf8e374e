/*
 * On a long press, opens an options dialog for the first cell, index 0. firstOptionsMode on the
 * frame chooses between the first and second dialog.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TwoLongPressListenerA extends GestureDetector.SimpleOnGestureListener {

	final TwoCollageFrame frame;

	TwoLongPressListenerA(TwoCollageFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onLongPress(MotionEvent event) {
		if (frame.firstOptionsMode) {
			frame.showFirstOptionsDialog(0);
		} else {
			frame.showSecondOptionsDialog(0);
		}
	}
}
