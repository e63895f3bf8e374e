/*
 * Selects the third menu card of FourCollageFrame. It plays jumpAnimation3 on the labelled sticker
 * image and adds jumps for card 1 or 2 when one of them is selected. It then marks card 3
 * selected, shows the category grid loaded by loadCategoryItems3, and resets cards 1, 2 and 4 to
 * unselected before clearing sticker focus.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class FourCollageMenuClickListener3 implements View.OnClickListener {
        final FourCollageFrame frame;

        FourCollageMenuClickListener3(FourCollageFrame frame) {
            this.frame = frame;
        }

        public void onClick(View v) {
            this.frame.stickerImageWithText.startAnimation(this.frame.jumpAnimation3);
            // These checks run before the select views are hidden below; doing them afterwards
            // would always find cards 1 and 2 unselected.
            if (this.frame.cardSelect1.getVisibility() == View.VISIBLE) {
                this.frame.backgroundImageWithoutText.startAnimation(this.frame.jumpAnimation1);
            }
            if (this.frame.cardSelect2.getVisibility() == View.VISIBLE) {
                this.frame.overlayImageWithoutText.startAnimation(this.frame.jumpAnimation2);
            }
            this.frame.cardUnselect3.setVisibility(View.GONE);
            this.frame.cardSelect3.setVisibility(View.VISIBLE);
            this.frame.gridItem.setVisibility(View.GONE);
            FourCollageFrame.backButton.setVisibility(View.GONE);
            this.frame.gridCategory.setVisibility(View.VISIBLE);
            this.frame.loadCategoryItems3();
            this.frame.cardUnselect2.setVisibility(View.VISIBLE);
            this.frame.cardUnselect1.setVisibility(View.VISIBLE);
            this.frame.cardUnselect4.setVisibility(View.VISIBLE);
            this.frame.cardSelect2.setVisibility(View.GONE);
            this.frame.cardSelect1.setVisibility(View.GONE);
            this.frame.cardSelect4.setVisibility(View.GONE);
            this.frame.clearStickerFocus();
        }
    }
