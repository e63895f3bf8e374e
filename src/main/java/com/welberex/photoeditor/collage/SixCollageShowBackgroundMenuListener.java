/*
 * Selects card 3 of the six-photo collage menu and fills the category grid through
 * loadBackgroundCategory, leaving the other three cards in their unselected state.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class SixCollageShowBackgroundMenuListener implements View.OnClickListener {
    final SixCollageFrame frame;

    SixCollageShowBackgroundMenuListener(SixCollageFrame sixCollageFrame) {
        this.frame = sixCollageFrame;
    }

    public void onClick(View v) {
        this.frame.stickerTextImage.startAnimation(this.frame.jumpAnim1);
        // A card selected before this click plays its closing animation on its no-text label: card
        // 1 with jumpAnim3 and card 2 with jumpAnim4. These checks have to come before the cards
        // are reset below, since they read the select cards' visibility.
        if (this.frame.selectCard1.getVisibility() == View.VISIBLE) {
            this.frame.backgroundNoTextImage.startAnimation(this.frame.jumpAnim3);
        }
        if (this.frame.selectCard2.getVisibility() == View.VISIBLE) {
            this.frame.overlayNoTextImage.startAnimation(this.frame.jumpAnim4);
        }
        this.frame.unselectCard3.setVisibility(View.GONE);
        this.frame.selectCard3.setVisibility(View.VISIBLE);
        // The item grid and back button are hidden so the menu opens at the category level even if
        // an item list was showing.
        this.frame.itemGrid.setVisibility(View.GONE);
        SixCollageFrame.backButton.setVisibility(View.GONE);
        this.frame.categoryGrid.setVisibility(View.VISIBLE);
        this.frame.loadBackgroundCategory();
        this.frame.unselectCard2.setVisibility(View.VISIBLE);
        this.frame.unselectCard1.setVisibility(View.VISIBLE);
        this.frame.unselectCard4.setVisibility(View.VISIBLE);
        this.frame.selectCard2.setVisibility(View.GONE);
        this.frame.selectCard1.setVisibility(View.GONE);
        this.frame.selectCard4.setVisibility(View.GONE);
        this.frame.clearStickerFocus();
    }
}
