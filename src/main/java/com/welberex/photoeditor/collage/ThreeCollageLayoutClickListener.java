/*
 * Click handler that selects card 1 of ThreeCollageFrame. It plays jump animations, shows the
 * category grid with the first category, resets cards 2 to 4 to unselected and clears sticker
 * focus.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class ThreeCollageLayoutClickListener implements View.OnClickListener {
    final ThreeCollageFrame frame;

    ThreeCollageLayoutClickListener(ThreeCollageFrame threeCollageFrame) {
        this.frame = threeCollageFrame;
    }

    @Override
    public void onClick(View view) {
        // Card 2 and card 3 panels are animated only when their selection card is VISIBLE (0),
        // which is read before any visibility is changed below.
        if (this.frame.selectCard2.getVisibility() == 0) {
            this.frame.imageWithoutTextOverlay.startAnimation(this.frame.jumpAnimation2);
        }
        if (this.frame.selectCard3.getVisibility() == 0) {
            this.frame.imageWithoutTextSticker.startAnimation(this.frame.jumpAnimation3);
        }
        this.frame.imageWithTextBackground.startAnimation(this.frame.jumpAnimation1);
        this.frame.unselectCard1.setVisibility(8);
        this.frame.selectCard1.setVisibility(0);
        this.frame.itemGrid.setVisibility(8);
        ThreeCollageFrame.backButton.setVisibility(8);
        this.frame.categoryGrid.setVisibility(0);
        // The category grid is made visible just before, so the first category's list appears at
        // once.
        this.frame.loadFirstCategory();
        // Cards 2 to 4 are forced back to the unselected state, so only card 1 ends up selected.
        this.frame.unselectCard2.setVisibility(0);
        this.frame.unselectCard3.setVisibility(0);
        this.frame.unselectCard4.setVisibility(0);
        this.frame.selectCard2.setVisibility(8);
        this.frame.selectCard3.setVisibility(8);
        this.frame.selectCard4.setVisibility(8);
        this.frame.clearStickerFocus();
    }
}
