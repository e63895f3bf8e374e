package com.welberex.photoeditor.collage;

import android.view.View;

class OneCollageItemSelectClick implements com.jess.ui.k.c_2 {

    final OneCollageFrame frame;

    OneCollageItemSelectClick(OneCollageFrame oneCollageFrame) {
        frame = oneCollageFrame;
    }

	@Override
    public void a(com.jess.ui.k<?> parent, View view, int position, long rowId)
    {
        // Position indexes colorItemViews, which must back the grid's adapter. Unselectable items
        // leave the overlay unchanged.
        if (frame.colorItemViews.get(position).isSelectable())
            OneCollageFrame.overlayImage.setImageResource(frame.colorItemViews.get(position).getIconId().intValue());
    }
}
