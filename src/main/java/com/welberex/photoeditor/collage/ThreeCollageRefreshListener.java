/*
 * A click only clears the three-image collage's sticker focus through frame.clearStickerFocus.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class ThreeCollageRefreshListener implements View.OnClickListener
{
	final ThreeCollageFrame frame;

	ThreeCollageRefreshListener(ThreeCollageFrame frame)
	{
		this.frame = frame;
	}
	@Override
	public void onClick(View v)
	{
		frame.clearStickerFocus();
	}
}
