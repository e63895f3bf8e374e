/*
 * Feeds drawable resource ids into a grid. The count and items come straight from the array, and
 * each item id is its position. getView builds one fixed-height ImageView per cell, or reuses a
 * recycled one, and sets the thumbnail at that position.
 */
package com.welberex.photoeditor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Shows a grid screen's layout thumbnails, one image per cell, in the order of the given ids.
 */
public class ThumbnailAdapter extends BaseAdapter {

    private final Context context;
    private final Integer[] thumbnails;

    public ThumbnailAdapter(Context context, Integer[] thumbnails) {
        this.context = context;
        this.thumbnails = thumbnails;
    }

    @Override
    public int getCount() {
        return thumbnails.length;
    }

    @Override
    public Object getItem(int position) {
        return thumbnails[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView comes from this adapter's own earlier cells, so it is an ImageView or null.
        // Only newly made cells need layout params and a scale type.
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = new ImageView(context);
            // The cell height is 120 dp in pixels, for example 360 px at density 3.
            int height = (int) (120 * context.getResources().getDisplayMetrics().density);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // The image is set on every call, including for reused cells, so a recycled cell always
        // shows the thumbnail for its current position.
        cell.setImageResource(thumbnails[position]);
        return cell;
    }
}
