/*
 * Selects the first menu card of FourCollageFrame. It plays a jump on the unlabelled image of card
 * 2 or 3 if that card is currently selected, and plays the jump on the labelled background image.
 * It then marks card 1 selected, shows the category grid filled by loadCategoryItems1, returns
 * cards 2 to 4 to their unselected state and clears sticker focus.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class FourCollageMenuClickListener implements View.OnClickListener {
        final FourCollageFrame frame;

        FourCollageMenuClickListener(FourCollageFrame frame) {
            this.frame = frame;
        }

        public void onClick(View v) {
            // Only a card whose selected view is visible gets a jump, so deselecting it animates
            // just the card that is being left.
            if (this.frame.cardSelect2.getVisibility() == View.VISIBLE) {
                this.frame.overlayImageWithoutText.startAnimation(this.frame.jumpAnimation2);
            }
            if (this.frame.cardSelect3.getVisibility() == View.VISIBLE) {
                this.frame.stickerImageWithoutText.startAnimation(this.frame.jumpAnimation3);
            }
            this.frame.backgroundImageWithText.startAnimation(this.frame.jumpAnimation1);
            this.frame.cardUnselect1.setVisibility(View.GONE);
            this.frame.cardSelect1.setVisibility(View.VISIBLE);
            this.frame.gridItem.setVisibility(View.GONE);
            // The item grid and back button are hidden before the category grid is shown, so the
            // panel always opens at category level.
            FourCollageFrame.backButton.setVisibility(View.GONE);
            this.frame.gridCategory.setVisibility(View.VISIBLE);
            this.frame.loadCategoryItems1();
            this.frame.cardUnselect2.setVisibility(View.VISIBLE);
            this.frame.cardUnselect3.setVisibility(View.VISIBLE);
            this.frame.cardUnselect4.setVisibility(View.VISIBLE);
            this.frame.cardSelect2.setVisibility(View.GONE);
            this.frame.cardSelect3.setVisibility(View.GONE);
            this.frame.cardSelect4.setVisibility(View.GONE);
            this.frame.clearStickerFocus();
        }
    }
