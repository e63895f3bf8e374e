/*
 * When the tapped entry of firstCategories is marked selected, shows its thumbnail resource in the
 * static blurView, clearing the old drawable first; taps on unselected entries change nothing.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import com.jess.ui.TwoWayAdapterView;

class ThreeCollageItemClickListener3 implements TwoWayAdapterView.OnItemClickListener {
	final ThreeCollageFrame frame;

	ThreeCollageItemClickListener3(
			ThreeCollageFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onItemClick(final TwoWayAdapterView<?> parent,
			final View view, final int position, final long id) {
		if (frame.firstCategories.get(position).isSelected()) {
			ThreeCollageFrame.blurView.setImageDrawable(null);
			ThreeCollageFrame.blurView
					.setImageResource(frame.firstCategories
							.get(position).getThumb());
		}

	}
}
