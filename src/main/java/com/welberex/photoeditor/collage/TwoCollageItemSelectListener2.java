/*
 * Applies the overlay of a tapped item by looking up position i in TwoCollageFrame's itemList1. If
 * that item is available, its overlay resource is set on the static overlayView. An unavailable
 * item does nothing.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import com.jess.ui.TwoWayAdapterView;

class TwoCollageItemSelectListener2 implements TwoWayAdapterView.OnItemClickListener {
    final TwoCollageFrame frame;

    TwoCollageItemSelectListener2(TwoCollageFrame twoCollageFrame) {
        this.frame = twoCollageFrame;
    }

    @Override
    public void onItemClick(TwoWayAdapterView<?> parent, View view, int i, long id) {
        if (this.frame.itemList1.get(i).isAvailable()) {
            TwoCollageFrame.overlayView.setImageResource(this.frame.itemList1.get(i).getOverlayResource());
        }
    }
}
