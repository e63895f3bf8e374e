/*
 * Adds a sticker to the four-frame screen when a tile of categoryThumbs3 is tapped. It builds a
 * StickerView on stickerLayout, records it in stickerViews, and gives it a delete listener that
 * takes it back out of that list. categoryThumbs3 is filled by FourStickerTypeLogClickListener, so
 * that grid must be populated before a tap here.
 */
package com.welberex.photoeditor.collage;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RelativeLayout;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.sticker.StickerView;
import com.jess.ui.TwoWayAdapterView;

/**
 * Adds a new sticker on tap for four frames.
 */
class FourStickerAddListener implements TwoWayAdapterView.OnItemClickListener {

	final FourCollageFrame frame;

	FourStickerAddListener(FourCollageFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {
		// Clears focus on the existing stickers before the new view is created, so none of them
		// remains focused.
		frame.clearStickerFocus();
		final StickerView mCurrentView = new StickerView(
				frame.getApplicationContext());
		// Fills the parent and is aligned top and bottom to StickerLayout, so the new view spans
		// that layout's height.
		final RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		lParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
		lParams.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
		frame.stickerLayout.addView(mCurrentView, lParams);

		// Loads selected sticker into sticker view
		mCurrentView.setWaterMark(BitmapFactory.decodeResource(
				frame.getResources(),
				((CollageItem2) frame.categoryThumbs3.get(position)).getResource().intValue()));

		// Add the view on sticker collection list
		frame.stickerViews.add(mCurrentView);

		// Set delete sticker event
		mCurrentView.setOnStickerDeleteListener(new FourStickerDeleteListener(this));
	}
}
