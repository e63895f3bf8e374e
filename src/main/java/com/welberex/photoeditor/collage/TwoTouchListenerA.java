/*
 * Forwards each touch on its view to the given GestureDetector and returns that detector's result,
 * so long presses can reach the detector's listener.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class TwoTouchListenerA implements View.OnTouchListener {

	final TwoCollageFrame frame;
	final GestureDetector gestureDetectora;

	TwoTouchListenerA(TwoCollageFrame frame, GestureDetector gestureDetectora) {
		this.frame = frame;
		this.gestureDetectora = gestureDetectora;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetectora.onTouchEvent(event);
	}
}
