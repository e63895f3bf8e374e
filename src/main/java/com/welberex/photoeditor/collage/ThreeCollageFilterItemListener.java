/*
 * Handles taps on the filter category grid of the three-photo collage. The tapped position picks a
 * pair of resource tables, and each image and icon pair becomes a CollageItem2 in the frame's
 * thirdCategories list. The frame then hides its category grid and shows an item grid over that
 * list, with the back button visible. The list, currentFilterItem and the views all belong to the
 * frame and are rewritten on each tap.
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

class ThreeCollageFilterItemListener implements TwoWayAdapterView.OnItemClickListener {
    final ThreeCollageFrame frame;

    ThreeCollageFilterItemListener(ThreeCollageFrame threeCollageFrame) {
        this.frame = threeCollageFrame;
    }

    public void onItemClick(TwoWayAdapterView<?> parent, View v, int position, long id) {
        // Read from the tapped cell before the branch, so it changes even when the position
        // matches no category.
        this.frame.titleText = (TextView) v.findViewById(R.id.IDText);
        // Clearing first keeps an earlier category's items out of the list; a position other than
        // 0 or 1 leaves it empty and the grids unchanged.
        this.frame.thirdCategories.clear();
        if (position == 0) {
            // Index i reads firstFilterImages and firstFilterIcons together, so the icon table
            // must be at least as long; type "0" marks the first table.
            for (int i = 0; i < CollageResources.firstFilterImages.length; i++) {
                this.frame.currentFilterItem = new CollageItem2();
                this.frame.currentFilterItem.setType("0");
                this.frame.currentFilterItem.setEnabled(Boolean.valueOf(true));
                this.frame.currentFilterItem.setImage(CollageResources.firstFilterImages[i]);
                this.frame.currentFilterItem.setIcon(CollageResources.firstFilterIcons[i]);
                this.frame.thirdCategories.add(this.frame.currentFilterItem);
                this.frame.categoryGrid.setVisibility(View.GONE);
                // The adapter is rebuilt on each pass; after the last pass it is built over the
                // full list, so two images give two items.
                this.frame.itemGrid.setAdapter(new CollageItemAdapter(this.frame.getApplicationContext(), this.frame.thirdCategories));
                this.frame.itemGrid.setVisibility(View.VISIBLE);
                ThreeCollageFrame.backButton.setVisibility(View.VISIBLE);
                Log.e("1", "1");
            }
        } else if (position == 1) {
            // The same steps run over the second filter tables, with type "1".
            for (int i=0; i<CollageResources.secondFilterImages.length; i++){
                this.frame.currentFilterItem = new CollageItem2();
                this.frame.currentFilterItem.setType("1");
                this.frame.currentFilterItem.setEnabled(Boolean.valueOf(true));
                this.frame.currentFilterItem.setImage(CollageResources.secondFilterImages[i]);
                this.frame.currentFilterItem.setIcon(CollageResources.secondFilterIcons[i]);
                this.frame.thirdCategories.add(this.frame.currentFilterItem);
                this.frame.categoryGrid.setVisibility(View.GONE);
                this.frame.itemGrid.setAdapter(new CollageItemAdapter(this.frame.getApplicationContext(), this.frame.thirdCategories));
                this.frame.itemGrid.setVisibility(View.VISIBLE);
                ThreeCollageFrame.backButton.setVisibility(View.VISIBLE);
                Log.e("2", "2");
            }
        }
    }
}
