/*
 * Makes the third card the selected one in the three-image collage. Card 3's sticker image jumps,
 * and cards 1 and 2 jump only if one of them was selected. The category grid then returns with the
 * third category, cards 1, 2 and 4 revert to unselected and sticker focus is cleared.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class ThreeCollageToggleListener implements View.OnClickListener
{
	final ThreeCollageFrame frame;

	ThreeCollageToggleListener(ThreeCollageFrame frame)
	{
		this.frame = frame;
	}
	@Override
	public void onClick(View v)
	{
		frame.imageWithTextSticker.startAnimation(frame.jumpAnimation3);
		// This is checked before cards 1 and 2 are hidden below, so only a card that was already
		// selected animates.
		if (frame.selectCard1.getVisibility() == View.VISIBLE)
		{
            frame.imageWithoutTextBackground.startAnimation(frame.jumpAnimation1);
		}
		if (frame.selectCard2.getVisibility() == View.VISIBLE)
		{
			frame.imageWithoutTextOverlay.startAnimation(frame.jumpAnimation2);
		}
		frame.unselectCard3.setVisibility(View.GONE);
		frame.selectCard3.setVisibility(View.VISIBLE);
		frame.itemGrid.setVisibility(View.GONE);
		frame.backButton.setVisibility(View.GONE);
		frame.categoryGrid.setVisibility(View.VISIBLE);
		frame.loadThirdCategory();
		frame.unselectCard2.setVisibility(View.VISIBLE);
		frame.unselectCard1.setVisibility(View.VISIBLE);
		frame.unselectCard4.setVisibility((View.VISIBLE));
		frame.selectCard2.setVisibility(View.GONE);
		frame.selectCard1.setVisibility(View.GONE);
		frame.selectCard4.setVisibility((View.GONE));
		frame.clearStickerFocus();
	}
}
