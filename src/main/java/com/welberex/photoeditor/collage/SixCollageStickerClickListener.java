/*
 * Puts the chosen layout item's icon into the frame's blurImage view. Positions index
 * layoutSelections, the same list the item grid's adapter was built from.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import com.welberex.photoeditor.items.CollageItem2;
import com.jess.ui.TwoWayAdapterView;

class SixCollageStickerClickListener implements TwoWayAdapterView.OnItemClickListener {
    final SixCollageFrame frame;
    
    SixCollageStickerClickListener(final SixCollageFrame frameActivity) {
        this.frame = frameActivity;
    }
    
    @Override
    public void onItemClick(final TwoWayAdapterView<?> adapterView, final View view, final int selectedItem, final long n) {
        // Items that are not selectable leave the image unchanged.
        if (((CollageItem2)this.frame.layoutSelections.get(selectedItem)).isSelectable()) {
            // The old drawable is cleared before the new resource is set.
            SixCollageFrame.blurImage.setImageDrawable(null);
            SixCollageFrame.blurImage.setImageResource(((CollageItem2)this.frame.layoutSelections.get(selectedItem)).getIconResId());
        }
    }
}
