/*
 * Click handler that selects card 2 of ThreeCollageFrame. It plays jump animations, shows the
 * category grid with the second category, resets cards 1, 3 and 4 to unselected and clears sticker
 * focus.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class ThreeCollageSwitchClickListener implements View.OnClickListener {
    final ThreeCollageFrame frame;

    ThreeCollageSwitchClickListener(ThreeCollageFrame threeCollageFrame) {
        this.frame = threeCollageFrame;
    }

    @Override
    public void onClick(View view) {
        this.frame.imageWithoutTextOverlay.startAnimation(this.frame.jumpAnimation2);
        // Card 1 and card 3 panels are animated only when their selection card is VISIBLE (0),
        // which is read before the states are reset below.
        if (this.frame.selectCard1.getVisibility() == 0) {
            this.frame.imageWithoutTextBackground.startAnimation(this.frame.jumpAnimation1);
        }
        if (this.frame.selectCard3.getVisibility() == 0) {
            this.frame.imageWithoutTextSticker.startAnimation(this.frame.jumpAnimation3);
        }
        this.frame.imageWithTextOverlay.startAnimation(this.frame.jumpAnimation2);
        this.frame.unselectCard2.setVisibility(8);
        this.frame.selectCard2.setVisibility(0);
        this.frame.itemGrid.setVisibility(8);
        ThreeCollageFrame.backButton.setVisibility(8);
        this.frame.categoryGrid.setVisibility(0);
        // The category grid is made visible just before, so the second category's list appears at
        // once.
        this.frame.loadSecondCategory();
        // Cards 1, 3 and 4 are forced back to the unselected state, so only card 2 ends up
        // selected.
        this.frame.unselectCard1.setVisibility(0);
        this.frame.unselectCard3.setVisibility(0);
        this.frame.unselectCard4.setVisibility(0);
        this.frame.selectCard1.setVisibility(8);
        this.frame.selectCard3.setVisibility(8);
        this.frame.selectCard4.setVisibility(8);
        this.frame.clearStickerFocus();
    }
}
