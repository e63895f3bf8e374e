/*
 * Passes each touch event on its view to the supplied gesture detector and returns the detector's
 * result, so the view only consumes gestures the detector recognises.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class FourCollageTouchB implements View.OnTouchListener {

	final FourCollageFrame frame;
	final GestureDetector gestureDetector;

	FourCollageTouchB(FourCollageFrame fourCollageFrame,
			GestureDetector detector) {
		frame = fourCollageFrame;
		gestureDetector = detector;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
}
