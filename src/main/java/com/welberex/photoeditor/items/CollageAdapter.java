/*
 * Backs a category grid with a list of CollageItem. It inflates collage_item for new cells, reuses
 * recycled ones, and sets each cell's image from the item's drawable id.
 */
package com.welberex.photoeditor.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welberex.photoeditor.R;

import java.util.List;

/**
 * Shows the picture of each cell of a frame's category grid.
 */
public class CollageAdapter extends BaseAdapter {

    private final Context context;
    private final List<CollageItem> items;

    public CollageAdapter(Context context, List<CollageItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        // Only a fresh cell is inflated, and a recycled one just gets a new image. Passing parent
        // with attachToRoot false gives the cell the parent's layout params without adding it to
        // the parent.
        if (cell == null) {
            cell = LayoutInflater.from(context).inflate(R.layout.collage_item, parent, false);
        }
        ((ImageView) cell.findViewById(R.id.IDImage)).setImageResource(items.get(position).getImage());
        return cell;
    }
}
