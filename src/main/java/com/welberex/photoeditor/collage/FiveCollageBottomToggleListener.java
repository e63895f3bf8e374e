/*
 * Handles a click that makes the second card the selected one in the five-image collage. It
 * animates the affected images, switches card 2 from its unselected to its selected layout, and
 * shows the category grid with the second category loaded. It then resets cards 1, 3 and 4 to
 * unselected and drops sticker focus.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class FiveCollageBottomToggleListener implements View.OnClickListener
{
	final FiveCollageFrame frame;

	FiveCollageBottomToggleListener(FiveCollageFrame frame)
	{
		this.frame = frame;
	}
	@Override
	public void onClick(View v)
	{
		frame.imageWithoutTextOverlay.startAnimation(frame.fadeAnimation1);
		// Visibility is read before the resets below, so only a card that was selected at the time
		// of the click gets its animation.
		if(frame.cardSelectLayout1.getVisibility()==View.VISIBLE) {
			frame.imageWithoutTextBackground.startAnimation(frame.fadeAnimation3);
		}
		if(frame.cardSelectLayout3.getVisibility()==View.VISIBLE) {
			frame.imageWithoutTextSticker.startAnimation(frame.fadeAnimation2);
		}
		frame.imageWithTextOverlay.startAnimation(frame.fadeAnimation1);
		frame.cardUnselectLayout2.setVisibility(View.GONE);
		frame.cardSelectLayout2.setVisibility(View.VISIBLE);
		frame.itemGrid.setVisibility(View.GONE);
		frame.backButton.setVisibility(View.GONE);
		frame.categoryGrid.setVisibility(View.VISIBLE);
		frame.loadSecondCategory();
		frame.cardUnselectLayout1.setVisibility(View.VISIBLE);
		frame.cardUnselectLayout3.setVisibility(View.VISIBLE);
		frame.cardUnselectLayout4.setVisibility((View.VISIBLE));
		frame.cardSelectLayout1.setVisibility(View.GONE);
		frame.cardSelectLayout3.setVisibility(View.GONE);
		frame.cardSelectLayout4.setVisibility((View.GONE));
		frame.clearStickerFocus();
	}
}
