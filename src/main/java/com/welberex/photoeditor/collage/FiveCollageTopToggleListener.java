/*
 * Makes the third card the selected one in the five-image collage, in the same way as the other
 * card toggles. Card 3's sticker image always animates, and cards 1 and 2 animate only if one of
 * them was selected. Then the category grid shows the third category, the other cards revert to
 * unselected and sticker focus is cleared.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class FiveCollageTopToggleListener implements View.OnClickListener
{
	final FiveCollageFrame frame;

	FiveCollageTopToggleListener(FiveCollageFrame frame)
	{
		this.frame = frame;
	}
	@Override
	public void onClick(View v)
	{
		frame.imageWithTextSticker.startAnimation(frame.fadeAnimation2);
		if(frame.cardSelectLayout1.getVisibility()==View.VISIBLE) {
			frame.imageWithoutTextBackground.startAnimation(frame.fadeAnimation3);
		}
		if(frame.cardSelectLayout2.getVisibility()==View.VISIBLE) {
			frame.imageWithoutTextOverlay.startAnimation(frame.fadeAnimation1);
		}
		// Selecting card 3 first and resetting the others afterwards leaves exactly one of cards 1
		// to 4 in its selected layout.
		frame.cardUnselectLayout3.setVisibility(View.GONE);
		frame.cardSelectLayout3.setVisibility(View.VISIBLE);
		frame.itemGrid.setVisibility(View.GONE);
		frame.backButton.setVisibility(View.GONE);
		frame.categoryGrid.setVisibility(View.VISIBLE);
		frame.loadThirdCategory();
		frame.cardUnselectLayout2.setVisibility(View.VISIBLE);
		frame.cardUnselectLayout1.setVisibility(View.VISIBLE);
		frame.cardUnselectLayout4.setVisibility((View.VISIBLE));
		frame.cardSelectLayout2.setVisibility(View.GONE);
		frame.cardSelectLayout1.setVisibility(View.GONE);
		frame.cardSelectLayout4.setVisibility((View.GONE));
		frame.clearStickerFocus();
	}
}
