/*
 * Applies a tapped sticker item to the frame's shared overlay image, reading the item from
 * selectedTwo, the list the sticker category listener fills.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import com.welberex.photoeditor.items.CollageItem2;
import com.jess.ui.TwoWayAdapterView;

class FiveCollageImageSelectListener implements TwoWayAdapterView.OnItemClickListener {
    final FiveCollageFrame frame;

    FiveCollageImageSelectListener(FiveCollageFrame fiveCollageFrame) {
        this.frame = fiveCollageFrame;
    }

    public void onItemClick(TwoWayAdapterView<?> parent, View v, int position, long id) {
        // position must index into selectedTwo, and disabled items are ignored.
        if (((CollageItem2) this.frame.selectedTwo.get(position)).isEnabled()) {
            FiveCollageFrame.overlayImage.setImageResource(((CollageItem2) this.frame.selectedTwo.get(position)).getImage());
        }
    }
}
