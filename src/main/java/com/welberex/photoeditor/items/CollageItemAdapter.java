/*
 * Backs an item grid with a list of CollageItem2. It inflates the same collage_item layout as
 * CollageAdapter for new cells, reuses recycled ones, and fills each cell's image and caption from
 * the item.
 */
package com.welberex.photoeditor.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welberex.photoeditor.R;

import java.util.List;

/**
 * Shows each item of a frame's item grid: its thumbnail and, where it has one, its name.
 */
public class CollageItemAdapter extends BaseAdapter {

    private final Context context;
    private final List<CollageItem2> items;

    public CollageItemAdapter(Context context, List<CollageItem2> items) {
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
        // The position serves as the id, so ids do not stay stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        // Recycled cells are refilled in full, image and text, so no earlier item's caption stays
        // behind.
        if (cell == null) {
            cell = LayoutInflater.from(context).inflate(R.layout.collage_item, parent, false);
        }
        CollageItem2 item = items.get(position);
        ((ImageView) cell.findViewById(R.id.IDImage)).setImageResource(item.getThumb());
        ((TextView) cell.findViewById(R.id.IDText)).setText(item.getName());
        return cell;
    }
}
