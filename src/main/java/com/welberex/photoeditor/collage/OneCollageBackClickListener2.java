/*
 * Closes the second tool panel of OneCollageFrame. It plays jumpAnimation2 on the unlabelled
 * overlay image, hides card 2's selected view, shows the unselected views of cards 2, 3 and 4, and
 * hides the item grid, static back button and category grid.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class OneCollageBackClickListener2 implements View.OnClickListener {
        final OneCollageFrame frame;

        OneCollageBackClickListener2(OneCollageFrame frame) {
            this.frame = frame;
        }

        public void onClick(View v) {
            this.frame.imageWithoutTextOverlay.startAnimation(this.frame.jumpAnimation2);
            this.frame.selectCard2.setVisibility(View.GONE);
            this.frame.unselectCard2.setVisibility(View.VISIBLE);
            this.frame.unselectCard2.setVisibility(View.VISIBLE);
            this.frame.unselectCard3.setVisibility(View.VISIBLE);
            this.frame.unselectCard4.setVisibility(View.VISIBLE);
            this.frame.itemGrid.setVisibility(View.GONE);
            OneCollageFrame.backButton.setVisibility(View.GONE);
            this.frame.categoryGrid.setVisibility(View.GONE);
        }
    }
