/*
 * Category click handler for TwoCollageFrame's first overlay set. Position 0 sets the static
 * overlayView to the "none" drawable. Position 1 rebuilds itemList1 from overlays1 and
 * thumbnails1, and position 2 from overlays2 and thumbnails2, then shows the list in itemRecycler
 * with the back button. Any other position only empties the list. TwoCollageItemSelectListener2
 * later reads itemList1 by the tapped position.
 */
package com.welberex.photoeditor.collage;

import android.view.View;
import android.widget.TextView;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.items.CollageItemAdapter;
import com.welberex.photoeditor.items.CollageResources;
import com.jess.ui.TwoWayAdapterView;

class TwoCollageItemClickListener2 implements TwoWayAdapterView.OnItemClickListener {
    final TwoCollageFrame frame;

    TwoCollageItemClickListener2(TwoCollageFrame twoCollageFrame) {
        this.frame = twoCollageFrame;
    }

    @Override
    public void onItemClick(TwoWayAdapterView<?> parent, View view, int i, long id) {
        // titleView is taken from the clicked row's IDText view on every click, before the
        // position is checked.
        this.frame.titleView = (TextView) view.findViewById(R.id.IDText);
        // The list is emptied on every click, position 0 included, so each category replaces the
        // earlier items.
        this.frame.itemList1.clear();
        if (i == 0) {
            TwoCollageFrame.overlayView.setImageResource(R.drawable.none);
        } else if (i == 1) {
            // overlays1 and thumbnails1 are read at the same index, so thumbnails1 must be at
            // least as long as overlays1. Each item gets category "0" and is marked available.
            for (int index = 0; index < CollageResources.overlays1.length; index++) {
                this.frame.currentItem1 = new CollageItem2();
                this.frame.currentItem1.setCategory("0");
                this.frame.currentItem1.setAvailable(Boolean.valueOf(true));
                this.frame.currentItem1.setOverlayResource(CollageResources.overlays1[index]);
                this.frame.currentItem1.setThumbnailResource(CollageResources.thumbnails1[index]);
                this.frame.itemList1.add(this.frame.currentItem1);
                this.frame.textLayer.setVisibility(View.GONE);
                // A new adapter is set after each added item, so after the last pass the recycler
                // holds the full list. If overlays1 is empty, none of these view changes happen.
                this.frame.itemRecycler.setAdapter(new CollageItemAdapter(this.frame.getApplicationContext(), this.frame.itemList1));
                this.frame.itemRecycler.setVisibility(0);
                TwoCollageFrame.backButton.setVisibility(0);
            }
        } else if (i == 2) {
            // Same build as the position 1 branch, from overlays2 and thumbnails2, with category
            // "1".
            for (int index = 0; index < CollageResources.overlays2.length; index++) {
                this.frame.currentItem1 = new CollageItem2();
                this.frame.currentItem1.setCategory("1");
                this.frame.currentItem1.setAvailable(Boolean.valueOf(true));
                this.frame.currentItem1.setAvailable(Boolean.valueOf(true));
                this.frame.currentItem1.setOverlayResource(CollageResources.overlays2[index]);
                this.frame.currentItem1.setThumbnailResource(CollageResources.thumbnails2[index]);
                this.frame.itemList1.add(this.frame.currentItem1);
                this.frame.textLayer.setVisibility(View.GONE);
                this.frame.itemRecycler.setAdapter(new CollageItemAdapter(this.frame.getApplicationContext(), this.frame.itemList1));
                this.frame.itemRecycler.setVisibility(0);
                TwoCollageFrame.backButton.setVisibility(0);
            }
        }
    }
}
