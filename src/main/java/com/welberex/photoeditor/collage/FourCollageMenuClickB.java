/*
 * On click, hides the item grid and back button, shows the category grid and reloads the
 * categories for the first visible selection card, checked in order 1, 2, 3.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class FourCollageMenuClickB implements View.OnClickListener {

	final FourCollageFrame frame;

	FourCollageMenuClickB(FourCollageFrame fourCollageFrame) {
		frame = fourCollageFrame;
	}

	@Override
	public void onClick(View view) {
		// When several cards are visible, the lowest-numbered one wins; when none is, the click
		// does nothing.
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
