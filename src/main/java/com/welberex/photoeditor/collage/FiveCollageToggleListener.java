/*
 * Makes the first card the selected one in the five-image collage. It animates the images of
 * whichever of cards 2 and 3 was selected, then selects card 1 and brings back the category grid
 * with the first category loaded. Cards 2, 3 and 4 go back to unselected and sticker focus is
 * dropped.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class FiveCollageToggleListener implements View.OnClickListener
{
	final FiveCollageFrame frame;

	FiveCollageToggleListener(FiveCollageFrame frame)
	{
		this.frame = frame;
	}
	@Override
	public void onClick(View v)
	{
		// These checks must run before cards 2 and 3 are hidden below, or their animations would
		// never start.
		if(frame.cardSelectLayout2.getVisibility()==View.VISIBLE) {
			frame.imageWithoutTextOverlay.startAnimation(frame.fadeAnimation1);
		}
		if(frame.cardSelectLayout3.getVisibility()==View.VISIBLE) {
			frame.imageWithoutTextSticker.startAnimation(frame.fadeAnimation2);
		}
		frame.imageWithTextBackground.startAnimation(frame.fadeAnimation3);
		frame.cardUnselectLayout1.setVisibility(View.GONE);
		frame.cardSelectLayout1.setVisibility(View.VISIBLE);
		frame.itemGrid.setVisibility(View.GONE);
		frame.backButton.setVisibility(View.GONE);
		frame.categoryGrid.setVisibility(View.VISIBLE);
		frame.loadFirstCategory();
		frame.cardUnselectLayout2.setVisibility(View.VISIBLE);
		frame.cardUnselectLayout3.setVisibility(View.VISIBLE);
		frame.cardUnselectLayout4.setVisibility((View.VISIBLE));
		frame.cardSelectLayout2.setVisibility(View.GONE);
		frame.cardSelectLayout3.setVisibility(View.GONE);
		frame.cardSelectLayout4.setVisibility((View.GONE));
		frame.clearStickerFocus();
	}
}
