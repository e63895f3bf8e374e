/*
 * A click only drops sticker focus in the two-image collage through frame.clearStickerFocus.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class TwoCollageResetListener implements View.OnClickListener
{
	final TwoCollageFrame frame;

	TwoCollageResetListener(TwoCollageFrame frame)
	{
		this.frame = frame;
	}
	@Override
	public void onClick(View v)
	{
		frame.clearStickerFocus();
	}
}
