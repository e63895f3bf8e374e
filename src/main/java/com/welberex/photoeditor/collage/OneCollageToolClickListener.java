/*
 * Reopens OneCollageFrame's category grid for the selected card. Cards 1, 2 and 3 are checked in
 * that order, and the matching branch loads blur, color or texture items.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class OneCollageToolClickListener implements View.OnClickListener {
        final OneCollageFrame frame;

        OneCollageToolClickListener(OneCollageFrame frame) {
            this.frame = frame;
        }

        public void onClick(View v) {
            // Only the first card found selected is used; if none of cards 1 to 3 is selected, the
            // click changes nothing.
            if (this.frame.selectCard1.getVisibility() == View.VISIBLE) {
                // Each branch hides the item grid and back button before showing the category
                // grid, which moves the panel from item level back to category level.
                this.frame.itemGrid.setVisibility(View.GONE);
                OneCollageFrame.backButton.setVisibility(View.GONE);
                this.frame.categoryGrid.setVisibility(View.VISIBLE);
                this.frame.loadBlurItems();
            } else if (this.frame.selectCard2.getVisibility() == View.VISIBLE) {
                this.frame.itemGrid.setVisibility(View.GONE);
                OneCollageFrame.backButton.setVisibility(View.GONE);
                this.frame.categoryGrid.setVisibility(View.VISIBLE);
                this.frame.loadColorItems();
            } else if (this.frame.selectCard3.getVisibility() == View.VISIBLE) {
                this.frame.itemGrid.setVisibility(View.GONE);
                OneCollageFrame.backButton.setVisibility(View.GONE);
                this.frame.categoryGrid.setVisibility(View.VISIBLE);
                this.frame.loadTextureItems();
            }
        }
    }
