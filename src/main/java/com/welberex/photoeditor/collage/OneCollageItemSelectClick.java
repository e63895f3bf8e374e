/*
 * Applies the tapped item's icon as the overlay image, using the tap position as an index into the
 * shared colorItemViews list, and ignores items not marked selectable.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class OneCollageItemSelectClick implements com.jess.ui.TwoWayAdapterView.OnItemClickListener {

    final OneCollageFrame frame;

    OneCollageItemSelectClick(OneCollageFrame oneCollageFrame) {
        frame = oneCollageFrame;
    }

	@Override
    public void onItemClick(com.jess.ui.TwoWayAdapterView<?> parent, View view, int position, long rowId)
    {
        if (frame.colorItemViews.get(position).isSelectable())
            OneCollageFrame.overlayImage.setImageResource(frame.colorItemViews.get(position).getIconId().intValue());
    }
}
