/*
 * Handles a click by taking the frame's menu back from the item grid to the category grid for
 * whichever of the three selection cards is showing, then reloads that card's categories through
 * the frame.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class FourCollageMenuClickA implements View.OnClickListener {

	final FourCollageFrame frame;

	FourCollageMenuClickA(FourCollageFrame fourCollageFrame) {
		frame = fourCollageFrame;
	}

	@Override
	public void onClick(View view) {
		// Cards are checked in order 1, 2, 3 and only the first visible one acts; if none is
		// visible the click changes nothing.
		if (frame.cardSelect1.getVisibility() == View.VISIBLE) {
			frame.gridItem.setVisibility(View.GONE);
			frame.backButton.setVisibility(View.GONE);
			frame.gridCategory.setVisibility(View.VISIBLE);
			frame.loadCategoryItems1();
		} else if (frame.cardSelect2.getVisibility() == View.VISIBLE) {
			frame.gridItem.setVisibility(View.GONE);
			frame.backButton.setVisibility(View.GONE);
			frame.gridCategory.setVisibility(View.VISIBLE);
			frame.loadCategoryItems2();
		} else if (frame.cardSelect3.getVisibility() == View.VISIBLE) {
			frame.gridItem.setVisibility(View.GONE);
			frame.backButton.setVisibility(View.GONE);
			frame.gridCategory.setVisibility(View.VISIBLE);
			frame.loadCategoryItems3();
		}
	}
}
