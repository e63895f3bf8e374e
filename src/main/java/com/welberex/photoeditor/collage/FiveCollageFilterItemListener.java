/*
 * Handles taps on the filter category grid of the five-photo collage. The tapped position picks a
 * pair of resource tables, and each image and icon pair becomes a CollageItem2 in the frame's
 * selectedThree list. The frame then hides its category grid and shows an item grid over that
 * list, with the back button visible. The list, the item field and the views all belong to the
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

class FiveCollageFilterItemListener implements TwoWayAdapterView.OnItemClickListener {
    final FiveCollageFrame frame;

    FiveCollageFilterItemListener(FiveCollageFrame fiveCollageFrame) {
        this.frame = fiveCollageFrame;
    }

    public void onItemClick(TwoWayAdapterView<?> parent, View v, int position, long id) {
        // The title view is taken from the tapped cell before the branch, so it changes even when
        // the position matches no category.
        this.frame.titleView = (TextView) v.findViewById(R.id.IDText);
        // Clearing first keeps entries from an earlier category out of the new list; a position
        // other than 0 or 1 leaves the list empty and the grids untouched.
        this.frame.selectedThree.clear();
        if (position == 0) {
            // Index i reads both firstFilterImages and firstFilterIcons, so the icon table must be
            // at least as long as the image table; type "0" marks the first table.
            for (int i = 0; i < CollageResources.firstFilterImages.length; i++) {
                this.frame.categoryListThree = new CollageItem2();
                this.frame.categoryListThree.setType("0");
                this.frame.categoryListThree.setEnabled(Boolean.valueOf(true));
                this.frame.categoryListThree.setImage(CollageResources.firstFilterImages[i]);
                this.frame.categoryListThree.setIcon(CollageResources.firstFilterIcons[i]);
                this.frame.selectedThree.add(this.frame.categoryListThree);
                this.frame.categoryGrid.setVisibility(View.GONE);
                // A new adapter is set on each pass, so once the loop ends the grid holds the one
                // built after the last item went in; three images give three passes and three
                // items.
                this.frame.itemGrid.setAdapter(new CollageItemAdapter(this.frame.getApplicationContext(), this.frame.selectedThree));
                this.frame.itemGrid.setVisibility(View.VISIBLE);
                FiveCollageFrame.backButton.setVisibility(View.VISIBLE);
                Log.e("1", "1");
            }
        } else if (position == 1) {
            // The same steps run over the second filter tables, with type "1".
            for (int i=0; i<CollageResources.secondFilterImages.length; i++){
                this.frame.categoryListThree = new CollageItem2();
                this.frame.categoryListThree.setType("1");
                this.frame.categoryListThree.setEnabled(Boolean.valueOf(true));
                this.frame.categoryListThree.setImage(CollageResources.secondFilterImages[i]);
                this.frame.categoryListThree.setIcon(CollageResources.secondFilterIcons[i]);
                this.frame.selectedThree.add(this.frame.categoryListThree);
                this.frame.categoryGrid.setVisibility(View.GONE);
                this.frame.itemGrid.setAdapter(new CollageItemAdapter(this.frame.getApplicationContext(), this.frame.selectedThree));
                this.frame.itemGrid.setVisibility(View.VISIBLE);
                FiveCollageFrame.backButton.setVisibility(View.VISIBLE);
                Log.e("2", "2");
            }
        }
    }
}
