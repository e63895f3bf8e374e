/*
 * Hands every touch event to the stored gesture detector unchanged; the return value tells the
 * view system whether the detector consumed it.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class FourCollageTouchC implements View.OnTouchListener {

	final FourCollageFrame frame;
	final GestureDetector gestureDetector;

	FourCollageTouchC(FourCollageFrame fourCollageFrame,
			GestureDetector detector) {
		frame = fourCollageFrame;
		gestureDetector = detector;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
}
