/*
 * Opens the tapped filter category: each position from 0 to 7 pairs curve list N+1 with thumbnail
 * list N+1, so the asset listener reads the curve file at the same index as the tapped thumbnail.
 * The category grid is then hidden and the filter grid and back button are shown, which the toggle
 * listener reverses.
 */
package com.welberex.photoeditor.edit;

import android.view.View;

import com.jess.ui.TwoWayAdapterView;

class FilterCategoryItemListener implements TwoWayAdapterView.OnItemClickListener {
	final FilterActivity activity;

	FilterCategoryItemListener(FilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(TwoWayAdapterView<?> parent, View view, int position,
				   long id) {
		// Position 3, for example, selects curveFiles4 and filterThumbs4; any other position keeps
		// the previous list and adapter, though the grids still swap below.
		if (position == 0) {
			activity.currentCurveFiles = activity.curveFiles1;
			activity.filterGrid.setAdapter(new ThemeGridAdapter(
					activity,activity.filterThumbs1));
		} else if (position == 1) {
			activity.currentCurveFiles = activity.curveFiles2;
			activity.filterGrid.setAdapter(new ThemeGridAdapter(
					activity,activity.filterThumbs2));
		} else if (position == 2) {
			activity.currentCurveFiles = activity.curveFiles3;
			activity.filterGrid.setAdapter(new ThemeGridAdapter(
					activity,activity.filterThumbs3));
		} else if (position == 3) {
			activity.currentCurveFiles = activity.curveFiles4;
			activity.filterGrid.setAdapter(new ThemeGridAdapter(
					activity,activity.filterThumbs4));
		} else if (position == 4) {
			activity.currentCurveFiles = activity.curveFiles5;
			activity.filterGrid.setAdapter(new ThemeGridAdapter(
					activity,activity.filterThumbs5));
		} else if (position == 5) {
			activity.currentCurveFiles = activity.curveFiles6;
			activity.filterGrid.setAdapter(new ThemeGridAdapter(
					activity,activity.filterThumbs6));
		} else if (position == 6) {
			activity.currentCurveFiles = activity.curveFiles7;
			activity.filterGrid.setAdapter(new ThemeGridAdapter(
					activity,activity.filterThumbs7));
		} else if (position == 7) {
			activity.currentCurveFiles = activity.curveFiles8;
			activity.filterGrid.setAdapter(new ThemeGridAdapter(
					activity,activity.filterThumbs8));
		}

		// This swap runs for every position, so the filter grid is shown whichever branch ran.
		activity.categoryGrid.setVisibility(View.GONE);
		activity.filterGrid.setVisibility(View.VISIBLE);
		activity.backButton.setVisibility(View.VISIBLE);
	}
}
