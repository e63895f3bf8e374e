/*
 * Passes each touch on a view to the given GestureDetector, whose listener then receives the
 * resulting gestures. It returns the detector's result as whether the touch was consumed.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class SixCollageTouchListener implements View.OnTouchListener
{
	final SixCollageFrame frame;
	final GestureDetector detector;

	SixCollageTouchListener(SixCollageFrame frame, GestureDetector detector)
	{
		this.frame = frame;
		this.detector = detector;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		return detector.onTouchEvent(event);
	}
}
