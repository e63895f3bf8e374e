/*
 * Delegates each touch on its view to the GestureDetector passed in and returns that detector's
 * result, so only handled events count as consumed here.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class SixTouchListenerE implements View.OnTouchListener {

	final SixCollageFrame frame;
	final GestureDetector moveGestureDetectore;

	SixTouchListenerE(SixCollageFrame frame, GestureDetector moveGestureDetectore) {
		this.frame = frame;
		this.moveGestureDetectore = moveGestureDetectore;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return moveGestureDetectore.onTouchEvent(event);
	}
}
