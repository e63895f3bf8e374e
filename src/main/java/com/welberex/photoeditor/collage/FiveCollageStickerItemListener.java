/*
 * Handles taps on the sticker category grid of the five-photo collage. Position 0 resets the
 * shared overlay image to the none drawable. Positions 1 and 2 rebuild the frame's selectedTwo
 * list from a sticker resource table and switch the frame from its category grid to an item grid
 * over that list. The image select listener later reads selectedTwo by item position, so both
 * depend on the list keeping this order.
 */
package com.welberex.photoeditor.collage;

import android.view.View;
import android.widget.TextView;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.items.CollageItemAdapter;
import com.welberex.photoeditor.items.CollageResources;
import com.jess.ui.TwoWayAdapterView;

class FiveCollageStickerItemListener implements TwoWayAdapterView.OnItemClickListener {
    final FiveCollageFrame frame;

    FiveCollageStickerItemListener(FiveCollageFrame fiveCollageFrame) {
        this.frame = fiveCollageFrame;
    }

    public void onItemClick(TwoWayAdapterView<?> parent, View v, int position, long id) {
        // Read from the tapped cell on each tap, before the position is checked.
        this.frame.titleView = (TextView) v.findViewById(R.id.IDText);
        // Cleared on each tap, position 0 included, so after the none entry is chosen the list
        // stays empty until another category is tapped.
        this.frame.selectedTwo.clear();
        if (position == 0) {
            // Only the overlay changes in this branch, and the category grid stays on screen.
            FiveCollageFrame.overlayImage.setImageResource(R.drawable.none);
        } else if (position == 1) {
            // Index i pairs firstStickerImages with firstStickerIcons, so the icon table must be
            // at least as long; type "0" marks the first table.
            for (int i = 0; i < CollageResources.firstStickerImages.length; i++) {
                this.frame.categoryListTwo = new CollageItem2();
                this.frame.categoryListTwo.setType("0");
                this.frame.categoryListTwo.setEnabled(Boolean.valueOf(true));
                this.frame.categoryListTwo.setImage(CollageResources.firstStickerImages[i]);
                this.frame.categoryListTwo.setIcon(CollageResources.firstStickerIcons[i]);
                this.frame.selectedTwo.add(this.frame.categoryListTwo);
                this.frame.categoryGrid.setVisibility(View.GONE);
                // The adapter is rebuilt on each pass; after the last pass it is built over the
                // full list.
                this.frame.itemGrid.setAdapter(new CollageItemAdapter(this.frame.getApplicationContext(), this.frame.selectedTwo));
                this.frame.itemGrid.setVisibility(View.VISIBLE);
                FiveCollageFrame.backButton.setVisibility(View.VISIBLE);
            }
        } else if (position == 2) {
            // The same steps run over the second sticker tables, with type "1"; a position above 2
            // leaves the list empty and the grids unchanged.
            for (int i=0; i<CollageResources.secondStickerImages.length;i++){
                this.frame.categoryListTwo = new CollageItem2();
                this.frame.categoryListTwo.setType("1");
                this.frame.categoryListTwo.setEnabled(Boolean.valueOf(true));
                this.frame.categoryListTwo.setImage(CollageResources.secondStickerImages[i]);
                this.frame.categoryListTwo.setIcon(CollageResources.secondStickerIcons[i]);
                this.frame.selectedTwo.add(this.frame.categoryListTwo);
                this.frame.categoryGrid.setVisibility(View.GONE);
                this.frame.itemGrid.setAdapter(new CollageItemAdapter(this.frame.getApplicationContext(), this.frame.selectedTwo));
                this.frame.itemGrid.setVisibility(View.VISIBLE);
                FiveCollageFrame.backButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
