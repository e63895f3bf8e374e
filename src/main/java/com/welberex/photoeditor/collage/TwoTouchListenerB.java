/*
 * Passes every touch event on its view to the stored GestureDetector and returns its result, which
 * marks the event as consumed only when handled.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class TwoTouchListenerB implements View.OnTouchListener {

	final TwoCollageFrame frame;
	final GestureDetector gestureDetectorb;

	TwoTouchListenerB(TwoCollageFrame frame, GestureDetector gestureDetectorb) {
		this.frame = frame;
		this.gestureDetectorb = gestureDetectorb;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetectorb.onTouchEvent(event);
	}
}
