/*
 * Applies a tapped item from TwoCollageFrame's shared items list. When that item is marked
 * selected, its image resource is loaded into the static blurView.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import com.jess.ui.TwoWayAdapterView;

class TwoCollageItemSelectListener implements TwoWayAdapterView.OnItemClickListener {
    final TwoCollageFrame frame;

    TwoCollageItemSelectListener(TwoCollageFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onItemClick(TwoWayAdapterView<?> adapterView, View view, int position, long id) {
        // position indexes items directly, so items must still hold what the adapter showed;
        // TwoCollageItemClickListener rebuilds items with every entry selected.
        if (this.frame.items.get(position).isSelected().booleanValue()) {
            TwoCollageFrame.blurView.setImageDrawable(null);
            TwoCollageFrame.blurView.setImageResource(this.frame.items.get(position).getImageResource());
        }
    }
}
