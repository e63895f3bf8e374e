/*
 * Hands every touch event on its view to the supplied GestureDetector and returns what it returns,
 * which decides whether the event counts as consumed.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class SixTouchListenerC implements View.OnTouchListener {

	final SixCollageFrame frame;
	final GestureDetector moveGestureDetectorc;

	SixTouchListenerC(SixCollageFrame frame, GestureDetector moveGestureDetectorc) {
		this.frame = frame;
		this.moveGestureDetectorc = moveGestureDetectorc;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return moveGestureDetectorc.onTouchEvent(event);
	}
}
