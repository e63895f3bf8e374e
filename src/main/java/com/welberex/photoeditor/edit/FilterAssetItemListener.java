/*
 * Applies the tone-curve asset at the tapped position of currentCurveFiles to the GPU image view.
 * A new GPUImageToneCurveFilter is made for each tap, its curves are read from the asset stream,
 * and the view is asked to redraw.
 */
package com.welberex.photoeditor.edit;

import android.view.View;

import com.jess.ui.TwoWayAdapterView;

import java.io.IOException;

class FilterAssetItemListener implements TwoWayAdapterView.OnItemClickListener {
	final FilterActivity activity;

	FilterAssetItemListener(FilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(TwoWayAdapterView<?> parent, View view, int position,
						   long id) {
		activity.curveFilter = new jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter();
		try {
			// The list indexed here was chosen by the category listener.
			activity.curveStream = activity.getApplicationContext()
					.getAssets().open(activity.currentCurveFiles[position]);
			activity.curveFilter.setFromCurveFileInputStream(activity.curveStream);
			activity.curveStream.close();
		} catch (IOException ex) {}
		activity.gpuImageView
				.setFilter(activity.curveFilter);

		activity.gpuImageView.requestRender();
	}
}
