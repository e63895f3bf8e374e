// Stand-in for the two-way-gridview library's grid (TwoWayGridView), which no registry serves.
package com.jess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/** A horizontal grid: one row of the adapter's views that scrolls sideways. */
public class TwoWayGridView extends TwoWayAdapterView<ListAdapter> implements View.OnClickListener {

    private final LinearLayout row;
    private ListAdapter adapter;

    public TwoWayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        row.removeAllViews();
        // Builds every cell once without recycled views and never redraws on adapter changes,
        // unlike the library's grid, which reuses views and watches its adapter.
        for (int position = 0; position < adapter.getCount(); position++) {
            View cell = adapter.getView(position, null, row);
            cell.setOnClickListener(this);
            row.addView(cell);
        }
    }

    @Override
    public void onClick(View cell) {
        int position = row.indexOfChild(cell);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, cell, position, adapter.getItemId(position));
        }
    }
}
