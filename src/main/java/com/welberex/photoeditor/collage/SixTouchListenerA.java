/*
 * Forwards each touch on its view to the given GestureDetector and returns that detector's result,
 * so the view consumes the event only when the detector handles it.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class SixTouchListenerA implements View.OnTouchListener {

	final SixCollageFrame frame;
	final GestureDetector moveGestureDetectora;

	SixTouchListenerA(SixCollageFrame frame, GestureDetector moveGestureDetectora) {
		this.frame = frame;
		this.moveGestureDetectora = moveGestureDetectora;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return moveGestureDetectora.onTouchEvent(event);
	}
}
