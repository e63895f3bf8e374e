/*
 * Shows a tapped tool item's image in the frame's shared blurImage view, reading it from
 * selectedOne, which the tool listener fills for positions 2 and 3.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import com.welberex.photoeditor.items.CollageItem2;
import com.jess.ui.TwoWayAdapterView;

class FiveCollageSelectItemListener implements TwoWayAdapterView.OnItemClickListener {
    final FiveCollageFrame frame;

    FiveCollageSelectItemListener(FiveCollageFrame fiveCollageFrame) {
        this.frame = fiveCollageFrame;
    }

    public void onItemClick(TwoWayAdapterView<?> parent, View v, int position, long id) {
        if (((CollageItem2) this.frame.selectedOne.get(position)).isEnabled()) {
            // The old drawable is cleared before the new resource is set; a disabled item leaves
            // the view as it is.
            FiveCollageFrame.blurImage.setImageDrawable(null);
            FiveCollageFrame.blurImage.setImageResource(((CollageItem2) this.frame.selectedOne.get(position)).getImage());
        }
    }
}
