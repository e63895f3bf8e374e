/*
 * Selects the second menu card of FourCollageFrame. It always starts jumpAnimation2 on the
 * unlabelled overlay image and adds jumps for card 1 or card 3 when either is selected. It then
 * starts jumpAnimation2 on the labelled overlay image, marks card 2 selected, opens the category
 * grid through loadCategoryItems2, and resets cards 1, 3 and 4 before clearing sticker focus.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class FourCollageMenuClickListener2 implements View.OnClickListener {
        final FourCollageFrame frame;

        FourCollageMenuClickListener2(FourCollageFrame frame) {
            this.frame = frame;
        }

        public void onClick(View v) {
            this.frame.overlayImageWithoutText.startAnimation(this.frame.jumpAnimation2);
            // The selected view's visibility is the only record of which card is active, so it is
            // checked before it gets hidden further down.
            if (this.frame.cardSelect1.getVisibility() == View.VISIBLE) {
                this.frame.backgroundImageWithoutText.startAnimation(this.frame.jumpAnimation1);
            }
            if (this.frame.cardSelect3.getVisibility() == View.VISIBLE) {
                this.frame.stickerImageWithoutText.startAnimation(this.frame.jumpAnimation3);
            }
            this.frame.overlayImageWithText.startAnimation(this.frame.jumpAnimation2);
            this.frame.cardUnselect2.setVisibility(View.GONE);
            this.frame.cardSelect2.setVisibility(View.VISIBLE);
            this.frame.gridItem.setVisibility(View.GONE);
            // Hiding the item grid and the static back button first returns the panel from item
            // level to category level before the new items load.
            FourCollageFrame.backButton.setVisibility(View.GONE);
            this.frame.gridCategory.setVisibility(View.VISIBLE);
            this.frame.loadCategoryItems2();
            this.frame.cardUnselect3.setVisibility(View.VISIBLE);
            this.frame.cardUnselect4.setVisibility(View.VISIBLE);
            this.frame.cardUnselect1.setVisibility(View.VISIBLE);
            this.frame.cardSelect1.setVisibility(View.GONE);
            this.frame.cardSelect3.setVisibility(View.GONE);
            this.frame.cardSelect4.setVisibility(View.GONE);
            this.frame.clearStickerFocus();
        }
    }
