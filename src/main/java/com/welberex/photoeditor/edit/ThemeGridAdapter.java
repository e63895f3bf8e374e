/*
 * Adapter showing each drawable resource ID in the given array as a circle-cropped Picasso
 * thumbnail. The count is the array length, while getItem and getItemId return null and 0, so only
 * the position identifies an item.
 */
package com.welberex.photoeditor.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welberex.photoeditor.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ThemeGridAdapter extends BaseAdapter {

	private Context context;
	private final Integer[] resourceIds;
	public ThemeGridAdapter(Context context, Integer[] imageIds) {

		this.context = context;
		resourceIds=imageIds;

	}
	
	@Override
	public int getCount() {
		return resourceIds.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	ViewHolder holder = null;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		new View(context);
		holder = new ViewHolder();
		final View rowView ;
		rowView = layoutInflater.inflate(R.layout.edit_art_grid_item, null);
		holder.imageView = (ImageView) rowView.findViewById(R.id.img_theme);
		rowView.setTag(holder);

		
			// Picasso loads the resource at this position, crops it round and shows the round
			// placeholder until it is ready.
			final RequestCreator request = Picasso.with(
				context)
					.load(resourceIds[position]);
			request.transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation());
			request.placeholder(R.drawable.round_placeholder);
			request.into(holder.imageView);
		return rowView;
	}

	static class ViewHolder {

		ImageView imageView;
		
	}
}
