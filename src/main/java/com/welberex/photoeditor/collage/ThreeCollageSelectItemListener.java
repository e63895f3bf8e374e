/*
 * Applies a tapped sticker item to the frame's shared overlay image, reading it from
 * secondCategories, the list the sticker category listener fills.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import com.welberex.photoeditor.items.CollageItem2;
import com.jess.ui.TwoWayAdapterView;

class ThreeCollageSelectItemListener implements TwoWayAdapterView.OnItemClickListener {
    final ThreeCollageFrame frame;

    ThreeCollageSelectItemListener(ThreeCollageFrame threeCollageFrame) {
        this.frame = threeCollageFrame;
    }

    public void onItemClick(TwoWayAdapterView<?> parent, View v, int position, long id) {
        // position must index into secondCategories, and disabled items are ignored.
        if (((CollageItem2) this.frame.secondCategories.get(position)).isEnabled()) {
            ThreeCollageFrame.overlay.setImageResource(((CollageItem2) this.frame.secondCategories.get(position)).getImage());
        }
    }
}
