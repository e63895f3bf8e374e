/*
 * Sends each touch on its view to the stored GestureDetector and reports the detector's return
 * value as whether the event was consumed by this view.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class SixTouchListenerD implements View.OnTouchListener {

	final SixCollageFrame frame;
	final GestureDetector moveGestureDetectord;

	SixTouchListenerD(SixCollageFrame frame, GestureDetector moveGestureDetectord) {
		this.frame = frame;
		this.moveGestureDetectord = moveGestureDetectord;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return moveGestureDetectord.onTouchEvent(event);
	}
}
