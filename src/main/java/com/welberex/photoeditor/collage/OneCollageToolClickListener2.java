/*
 * Closes the third tool panel of OneCollageFrame. It plays jumpAnimation3 on the unlabelled
 * sticker image, hides card 3's selected view, shows the unselected views of cards 2, 3 and 4, and
 * hides the item grid, back button and category grid.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class OneCollageToolClickListener2 implements View.OnClickListener {
        final OneCollageFrame frame;

        OneCollageToolClickListener2(OneCollageFrame frame) {
            this.frame = frame;
        }

        public void onClick(View v) {
            this.frame.imageWithoutTextSticker.startAnimation(this.frame.jumpAnimation3);
            this.frame.selectCard3.setVisibility(View.GONE);
            this.frame.unselectCard3.setVisibility(View.VISIBLE);
            this.frame.unselectCard2.setVisibility(View.VISIBLE);
            this.frame.unselectCard3.setVisibility(View.VISIBLE);
            this.frame.unselectCard4.setVisibility(View.VISIBLE);
            this.frame.itemGrid.setVisibility(View.GONE);
            OneCollageFrame.backButton.setVisibility(View.GONE);
            this.frame.categoryGrid.setVisibility(View.GONE);
        }
    }
