/*
 * Closes the first tool panel of ThreeCollageFrame. It plays jumpAnimation1 on the unlabelled
 * background image, swaps card 1 back to its unselected view, shows the unselected views of all
 * four cards, and hides the item grid, static back button and category grid, so no grid stays
 * open.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class ThreeCollageBackClickListener implements View.OnClickListener {
        final ThreeCollageFrame frame;

        ThreeCollageBackClickListener(ThreeCollageFrame frame) {
            this.frame = frame;
        }

        public void onClick(View v) {
            this.frame.imageWithoutTextBackground.startAnimation(this.frame.jumpAnimation1);
            this.frame.selectCard1.setVisibility(View.GONE);
            this.frame.unselectCard1.setVisibility(View.VISIBLE);
            this.frame.unselectCard2.setVisibility(View.VISIBLE);
            this.frame.unselectCard3.setVisibility(View.VISIBLE);
            this.frame.unselectCard4.setVisibility(View.VISIBLE);
            this.frame.itemGrid.setVisibility(View.GONE);
            ThreeCollageFrame.backButton.setVisibility(View.GONE);
            this.frame.categoryGrid.setVisibility(View.GONE);
        }
    }
