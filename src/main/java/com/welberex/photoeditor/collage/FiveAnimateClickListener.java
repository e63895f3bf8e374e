package com.welberex.photoeditor.collage;

import android.view.View;

// Starts the layout animation; the end listener resets the panels.
class FiveAnimateClickListener implements View.OnClickListener {
	
	final FiveCollageFrame frame;

	FiveAnimateClickListener(FiveCollageFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onClick(View v) {
		frame.cardUnselectLayout4.startAnimation(frame.slideAnimation);
		// Animation holds one listener, so each click replaces the previous
		// FiveAnimationEndListener and never adds a second.
		frame.slideAnimation.setAnimationListener(new FiveAnimationEndListener(this));
	}
}
