/*
 * Adds a new sticker to the two-image collage when a sticker grid item is tapped. Focus is first
 * cleared from existing stickers, and a full-size StickerView aligned to StickerLayout is added to
 * frame.stickerLayout. Its bitmap is decoded from the tapped item's overlay resource, and the view
 * is recorded in frame.stickerViews with a delete listener attached.
 */
package com.welberex.photoeditor.collage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RelativeLayout;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.sticker.StickerView;
import com.jess.ui.TwoWayAdapterView;

class TwoCollageStickerAddListener implements TwoWayAdapterView.OnItemClickListener
{
	final TwoCollageFrame frame;

	TwoCollageStickerAddListener(TwoCollageFrame frame)
	{
		this.frame = frame;
	}
	@Override
	public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id)
	{
		frame.clearStickerFocus();
		StickerView mCurrentView = new StickerView(frame.getApplicationContext());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
		layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
		// Each tap adds another view on top, while earlier stickers stay in the layout and in
		// stickerViews.
		frame.stickerLayout.addView(mCurrentView, layoutParams);
		Bitmap drawable;
		// position indexes itemList2, so the grid's adapter must be backed by that same list.
		drawable = BitmapFactory.decodeResource(frame.getResources(), frame.itemList2.get(position).getOverlayResource());
		mCurrentView.setWaterMark(drawable);
		frame.stickerViews.add(mCurrentView);
		mCurrentView.setOnStickerDeleteListener(new CollageItemRemoveListener(this));
	}
}
