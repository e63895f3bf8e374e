// Stand-in for the two-way-gridview library's adapter view (TwoWayAdapterView), which no registry serves.
package com.jess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;

/** A scrolling row of an adapter's views that reports taps on them. */
public abstract class k<T extends Adapter> extends HorizontalScrollView {

    c_2 onItemClickListener;

    public k(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(c_2 listener) {
        onItemClickListener = listener;
    }

    /** Told the position of a tapped item (OnItemClickListener). */
    public interface c_2 {
        void a(k<?> parent, View view, int position, long id);
    }
}
