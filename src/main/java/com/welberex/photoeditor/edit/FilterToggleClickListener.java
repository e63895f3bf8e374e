/*
 * Returns the filter screen to its category grid, hiding the filter grid and back button that the
 * category listener showed.
 */
package com.welberex.photoeditor.edit;

import android.view.View;

class FilterToggleClickListener implements View.OnClickListener {
	final FilterActivity activity;

	FilterToggleClickListener(FilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		
		activity.categoryGrid.setVisibility(View.VISIBLE);
		activity.filterGrid.setVisibility(View.GONE);
		activity.backButton.setVisibility(View.GONE);
	}
}
