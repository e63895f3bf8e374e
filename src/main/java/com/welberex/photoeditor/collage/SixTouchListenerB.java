/*
 * Passes each touch event on its view to the GestureDetector given at construction and returns its
 * result, so unhandled events are not consumed.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class SixTouchListenerB implements View.OnTouchListener {

	final SixCollageFrame frame;
	final GestureDetector moveGestureDetectorb;

	SixTouchListenerB(SixCollageFrame frame, GestureDetector moveGestureDetectorb) {
		this.frame = frame;
		this.moveGestureDetectorb = moveGestureDetectorb;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return moveGestureDetectorb.onTouchEvent(event);
	}
}
