/*
 * Long presses recognised by the gesture detector this listener is given open the frame's item
 * options for mode 5.
 */
package com.welberex.photoeditor.collage;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SixCollageMode5LongPressListener extends GestureDetector.SimpleOnGestureListener
{
	final SixCollageFrame frame;

	SixCollageMode5LongPressListener(SixCollageFrame frame) {
		this.frame = frame;
	}
	@Override
	public void onLongPress(MotionEvent e)
	{
		frame.showItemOptions(5);
	}
}
