/*
 * Selects card 1 in OneCollageFrame. It plays a jump on the unlabelled image of card 2 or 3 when
 * that card is selected, plays jumpAnimation1 on the labelled background image, and marks card 1
 * selected. It then shows the category grid filled by loadBlurItems, resets cards 2 to 4 to
 * unselected and clears sticker focus.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class OneCollageMenuClickListener implements View.OnClickListener {
        final OneCollageFrame frame;

        OneCollageMenuClickListener(OneCollageFrame frame) {
            this.frame = frame;
        }

        public void onClick(View v) {
            // The jumps play only for cards whose selected view is visible, and these checks must
            // come before lines that hide those views.
            if (this.frame.selectCard2.getVisibility() == View.VISIBLE) {
                this.frame.imageWithoutTextOverlay.startAnimation(this.frame.jumpAnimation2);
            }
            if (this.frame.selectCard3.getVisibility() == View.VISIBLE) {
                this.frame.imageWithoutTextSticker.startAnimation(this.frame.jumpAnimation3);
            }
            this.frame.imageWithTextBackground.startAnimation(this.frame.jumpAnimation1);
            this.frame.unselectCard1.setVisibility(View.GONE);
            this.frame.selectCard1.setVisibility(View.VISIBLE);
            this.frame.itemGrid.setVisibility(View.GONE);
            // The item grid and back button are hidden so the freshly loaded blur items appear at
            // category level.
            OneCollageFrame.backButton.setVisibility(View.GONE);
            this.frame.categoryGrid.setVisibility(View.VISIBLE);
            this.frame.loadBlurItems();
            this.frame.unselectCard2.setVisibility(View.VISIBLE);
            this.frame.unselectCard3.setVisibility(View.VISIBLE);
            this.frame.unselectCard4.setVisibility(View.VISIBLE);
            this.frame.selectCard2.setVisibility(View.GONE);
            this.frame.selectCard3.setVisibility(View.GONE);
            this.frame.selectCard4.setVisibility(View.GONE);
            this.frame.clearStickerFocus();
        }
    }
