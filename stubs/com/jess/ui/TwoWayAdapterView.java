// Stand-in for the two-way-gridview library's adapter view (TwoWayAdapterView), which no registry serves.
package com.jess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;

/** A scrolling row of an adapter's views that reports taps on them. */
public abstract class TwoWayAdapterView<T extends Adapter> extends HorizontalScrollView {

    OnItemClickListener onItemClickListener;

    public TwoWayAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Told the position of a tapped item. */
    public interface OnItemClickListener {
        void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id);
    }
}
