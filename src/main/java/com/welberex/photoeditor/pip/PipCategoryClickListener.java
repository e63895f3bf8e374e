/*
 * Fills the frame's item grid with the items of a tapped category. Position 0 builds items from
 * the A name and icon tables with id "0", position 1 from the B tables with id "1"; each item is
 * marked selected and added to frame.items, which is cleared first. The grid gets a
 * CollageItemAdapter over that list and is shown with its title while the placeholder is hidden.
 * Any other position only clears the list.
 */
package com.welberex.photoeditor.pip;

import android.view.View;
import android.widget.TextView;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.items.CollageItemAdapter;
import com.welberex.photoeditor.items.CollageResources;
import com.jess.ui.TwoWayAdapterView;

class PipCategoryClickListener implements TwoWayAdapterView.OnItemClickListener {
    final PIPFrame frame;

    PipCategoryClickListener(PIPFrame frame) {
        super();
        this.frame = frame;
    }

    @Override
    public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {
        // The tapped view's IDText label is kept on the frame as titleText.
        frame.titleText = (TextView) view.findViewById(R.id.IDText);
        frame.items.clear();
        if (0 == position) {
            // The icon table must be at least as long as the name table, since each index i also
            // reads ITEM_ICONS_A[i]; with three names the list ends with three items.
            for (int i=0; i<CollageResources.ITEM_NAMES_A.length; i++) {
                frame.currentItem = new CollageItem2();
                frame.currentItem.setId("0");
                frame.currentItem.setSelected(true);
                frame.currentItem.setName(CollageResources.ITEM_NAMES_A[i]);
                frame.currentItem.setIconRes(CollageResources.ITEM_ICONS_A[i]);
                frame.items.add(frame.currentItem);
                frame.placeholder.setVisibility(View.GONE);
                // The adapter and visibility are set inside the loop, so an empty name table
                // leaves the grid and placeholder as they were.
                frame.itemGrid.setAdapter(new CollageItemAdapter(frame.getApplicationContext(), frame.items));
                frame.itemGrid.setVisibility(View.VISIBLE);
                PIPFrame.itemsTitle.setVisibility(View.VISIBLE);
            }
        } else if (1 == position) {
            for (int i=0; i<CollageResources.ITEM_NAMES_B.length; i++) {
                frame.currentItem = new CollageItem2();
                frame.currentItem.setId("1");
                frame.currentItem.setSelected(true);
                frame.currentItem.setName(CollageResources.ITEM_NAMES_B[i]);
                frame.currentItem.setIconRes(CollageResources.ITEM_ICONS_B[i]);
                frame.items.add(frame.currentItem);
                frame.placeholder.setVisibility(View.GONE);
                frame.itemGrid.setAdapter(new CollageItemAdapter(frame.getApplicationContext(), frame.items));
                frame.itemGrid.setVisibility(View.VISIBLE);
                PIPFrame.itemsTitle.setVisibility(View.VISIBLE);
            }
        }
    }
}
