/*
 * Adds a new sticker over the frame's sticker layer when a texture item is tapped, using that
 * item's icon as the sticker bitmap, and registers a callback that drops it from the frame's list
 * when it is removed.
 */
package com.welberex.photoeditor.collage;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RelativeLayout;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.sticker.StickerView;

class OneCollageStickerAddClick implements com.jess.ui.TwoWayAdapterView.OnItemClickListener {

	final OneCollageFrame frame;

	OneCollageStickerAddClick(OneCollageFrame oneCollageFrame) {
		this.frame = oneCollageFrame;
	}

	@Override
	public void onItemClick(com.jess.ui.TwoWayAdapterView<?> parent, View view, int position,
			long rowId) {
		this.frame.clearStickerFocus();
		StickerView stickerView = new StickerView(
				this.frame.getApplicationContext());
		// The sticker covers the full sticker area
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				-1, -1);
		// Rules 8 and 6 are RelativeLayout.ALIGN_BOTTOM and ALIGN_TOP, pinning the sticker's
		// bottom and top edges to the StickerLayout view.
		layoutParams.addRule(8, R.id.StickerLayout);
		layoutParams.addRule(6, R.id.StickerLayout);
		this.frame.stickerLayout.addView(stickerView, layoutParams);
		// The position indexes textureItemViews, so the grid's adapter must be backed by that same
		// list.
		stickerView.setWaterMark(BitmapFactory.decodeResource(frame.getResources(), frame.textureItemViews.get(position).getIconId().intValue()));
		this.frame.stickerViews.add(stickerView);
		stickerView.setOnStickerDeleteListener(new OneCollageStickerRemoveCallback(
						this));
	}
}
