/*
 * Forwards every touch on the view it is attached to straight to the given gesture detector, and
 * reports the event as consumed exactly when the detector returns true.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class FourCollageTouchA implements View.OnTouchListener {

	final FourCollageFrame frame;
	final GestureDetector gestureDetector;

	FourCollageTouchA(FourCollageFrame fourCollageFrame,
			GestureDetector detector) {
		frame = fourCollageFrame;
		gestureDetector = detector;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
}
