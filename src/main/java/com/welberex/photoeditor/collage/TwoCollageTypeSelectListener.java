/*
 * Category click handler for TwoCollageFrame's second overlay set. Position 0 rebuilds itemList2
 * from overlays3 and thumbnails3, and position 1 from overlays4 and thumbnails4, then shows the
 * list in itemRecycler with the back button. Any other position only empties the list. Unlike the
 * first set, position 0 here is a real category and not a "none" choice.
 */
package com.welberex.photoeditor.collage;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.items.CollageItemAdapter;
import com.welberex.photoeditor.items.CollageResources;
import com.jess.ui.TwoWayAdapterView;

class TwoCollageTypeSelectListener implements TwoWayAdapterView.OnItemClickListener {
    final TwoCollageFrame frame;

    TwoCollageTypeSelectListener(TwoCollageFrame twoCollageFrame) {
        this.frame = twoCollageFrame;
    }

    @Override
    public void onItemClick(TwoWayAdapterView<?> parent, View view, int i, long id) {
        // titleView is taken from the clicked row's IDText view on every click, before the
        // position is checked.
        this.frame.titleView = (TextView) view.findViewById(R.id.IDText);
        // The list is emptied on every click, so each category replaces the earlier items.
        this.frame.itemList2.clear();
        // Every item built here is marked available, so a tap on any of them can apply its
        // overlay.
        Boolean enabled = true;
        if (i == 0) {
            // overlays3 and thumbnails3 are read at the same index, so thumbnails3 must be at
            // least as long as overlays3. Each item gets category "0".
            for (int index = 0; index < CollageResources.overlays3.length; index++) {
                this.frame.currentItem2 = new CollageItem2();
                this.frame.currentItem2.setCategory("0");
                this.frame.currentItem2.setAvailable(enabled);
                this.frame.currentItem2.setOverlayResource(CollageResources.overlays3[index]);
                this.frame.currentItem2.setThumbnailResource(CollageResources.thumbnails3[index]);
                this.frame.itemList2.add(this.frame.currentItem2);
                this.frame.textLayer.setVisibility(View.GONE);
                // A new adapter is set after each added item, so after the last pass the recycler
                // holds the full list. If the array is empty, none of these view changes happen.
                this.frame.itemRecycler.setAdapter(new CollageItemAdapter(this.frame.getApplicationContext(), this.frame.itemList2));
                this.frame.itemRecycler.setVisibility(0);
                TwoCollageFrame.backButton.setVisibility(0);
                // Logs once per item added, at error level, with tag and message "1".
                Log.e("1", "1");
            }
        } else if (i == 1) {
            // Same build as the position 0 branch, from overlays4 and thumbnails4, with category
            // "1" and log text "2".
            for (int i2 = 0; i2 < CollageResources.overlays4.length; i2++) {
                this.frame.currentItem2 = new CollageItem2();
                this.frame.currentItem2.setCategory("1");
                this.frame.currentItem2.setAvailable(enabled);
                this.frame.currentItem2.setOverlayResource(CollageResources.overlays4[i2]);
                this.frame.currentItem2.setThumbnailResource(CollageResources.thumbnails4[i2]);
                this.frame.itemList2.add(this.frame.currentItem2);
                this.frame.textLayer.setVisibility(View.GONE);
                this.frame.itemRecycler.setAdapter(new CollageItemAdapter(this.frame.getApplicationContext(), this.frame.itemList2));
                this.frame.itemRecycler.setVisibility(0);
                TwoCollageFrame.backButton.setVisibility(0);
                Log.e("2", "2");
            }
        }
    }
}
