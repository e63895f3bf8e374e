/*
 * Completes the card 4 click in the three-image collage once its jump animation ends. The item
 * grid falls back to the category grid, cards 1 to 3 show unselected, openTextFormat runs and
 * sticker focus is cleared. The start and repeat callbacks do nothing.
 */
package com.welberex.photoeditor.collage;

import android.view.View;
import android.view.animation.Animation;

class ThreeCollageAnimationListener implements Animation.AnimationListener
{
	final ThreeCollageAnimateListener listener;

	ThreeCollageAnimationListener(ThreeCollageAnimateListener listener)
	{
		this.listener = listener;
	}
	@Override
	public void onAnimationStart(Animation animation)
	{

	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		// When the item grid shows in place of the category grid, it and the back button are
		// hidden and the category grid comes back.
		if (listener.frame.itemGrid.getVisibility() == View.VISIBLE && listener.frame.categoryGrid.getVisibility() != View.VISIBLE)
		{
			listener.frame.itemGrid.setVisibility(View.GONE);
			listener.frame.backButton.setVisibility(View.GONE);
			listener.frame.categoryGrid.setVisibility(View.VISIBLE);
		}
		// Card 4's own layouts are not switched here; only cards 1 to 3 are reset.
		listener.frame.unselectCard2.setVisibility(View.VISIBLE);
		listener.frame.unselectCard3.setVisibility(View.VISIBLE);
		listener.frame.unselectCard1.setVisibility(View.VISIBLE);
		listener.frame.selectCard2.setVisibility(View.GONE);
		listener.frame.selectCard3.setVisibility(View.GONE);
		listener.frame.selectCard1.setVisibility(View.GONE);
		listener.frame.openTextFormat();
		listener.frame.clearStickerFocus();
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{

	}
}
