/*
 * On click, plays jumpAnimation4 on unselectCard4 and attaches a ThreeCollageAnimationListener,
 * whose end callback carries out the rest of the card 4 action.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class ThreeCollageAnimateListener implements View.OnClickListener
{
	final ThreeCollageFrame frame;

	ThreeCollageAnimateListener(ThreeCollageFrame frame)
	{
		this.frame = frame;
	}
	@Override
	public void onClick(View v)
	{
		frame.unselectCard4.startAnimation(frame.jumpAnimation4);
		frame.jumpAnimation4.setAnimationListener(new ThreeCollageAnimationListener(this));
	}
}
