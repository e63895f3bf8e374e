/*
 * Switches a OneCollageFrame's bottom panel to the third card. It plays jump animations and marks
 * card 3 selected and the others unselected. It hides the item grid and back button and shows the
 * category grid filled with texture items. Last, it clears sticker focus.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class OneCollageShowLayoutClickListener implements View.OnClickListener {

    final OneCollageFrame frame;

    OneCollageShowLayoutClickListener(OneCollageFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        frame.imageWithTextSticker.startAnimation(frame.jumpAnimation3);
        // These checks read selectCard1 and selectCard2 before they are hidden further down, so
        // only the card that was selected before this click animates.
        if (frame.selectCard1.getVisibility() == View.VISIBLE)
            frame.imageWithoutTextBackground.startAnimation(frame.jumpAnimation1);
        if (frame.selectCard2.getVisibility() == View.VISIBLE)
            frame.imageWithoutTextOverlay.startAnimation(frame.jumpAnimation2);
        frame.unselectCard3.setVisibility(View.GONE);
        frame.selectCard3.setVisibility(View.VISIBLE);
        frame.itemGrid.setVisibility(View.GONE);
        OneCollageFrame.backButton.setVisibility(View.GONE);
        frame.categoryGrid.setVisibility(View.VISIBLE);
        frame.loadTextureItems();
        frame.unselectCard2.setVisibility(View.VISIBLE);
        frame.unselectCard1.setVisibility(View.VISIBLE);
        frame.unselectCard4.setVisibility(View.VISIBLE);
        frame.selectCard2.setVisibility(View.GONE);
        frame.selectCard1.setVisibility(View.GONE);
        frame.selectCard4.setVisibility(View.GONE);
        frame.clearStickerFocus();
    }
}
