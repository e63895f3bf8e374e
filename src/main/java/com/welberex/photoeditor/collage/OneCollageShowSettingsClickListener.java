/*
 * Switches a OneCollageFrame's bottom panel to the second card. It plays jump animations and marks
 * card 2 selected and the others unselected. It hides the item grid and back button and shows the
 * category grid filled with color items. Last, it clears sticker focus.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class OneCollageShowSettingsClickListener implements View.OnClickListener {

    final OneCollageFrame frame;

    OneCollageShowSettingsClickListener(OneCollageFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        frame.imageWithoutTextOverlay.startAnimation(frame.jumpAnimation2);
        // The visibility checks run before selectCard1 and selectCard3 are hidden below, so they
        // animate the card that was selected before this click.
        if (frame.selectCard1.getVisibility() == View.VISIBLE)
            frame.imageWithoutTextBackground.startAnimation(frame.jumpAnimation1);
        if (frame.selectCard3.getVisibility() == View.VISIBLE)
            frame.imageWithoutTextSticker.startAnimation(frame.jumpAnimation3);
        // jumpAnimation2 is started here on a second view, right after the first.
        frame.imageWithTextOverlay.startAnimation(frame.jumpAnimation2);
        frame.unselectCard2.setVisibility(View.GONE);
        frame.selectCard2.setVisibility(View.VISIBLE);
        frame.itemGrid.setVisibility(View.GONE);
        OneCollageFrame.backButton.setVisibility(View.GONE);
        frame.categoryGrid.setVisibility(View.VISIBLE);
        frame.loadColorItems();
        frame.unselectCard1.setVisibility(View.VISIBLE);
        frame.unselectCard3.setVisibility(View.VISIBLE);
        frame.unselectCard4.setVisibility(View.VISIBLE);
        frame.selectCard1.setVisibility(View.GONE);
        frame.selectCard3.setVisibility(View.GONE);
        frame.selectCard4.setVisibility(View.GONE);
        frame.clearStickerFocus();
    }
}
