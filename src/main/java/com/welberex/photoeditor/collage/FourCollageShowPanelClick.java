/*
 * Click handler for the four-image collage that plays jumpAnimation1 on
 * backgroundImageWithoutText, hides selected card 1, shows all four unselected cards, and hides
 * the item grid, the static back button and the category grid.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class FourCollageShowPanelClick implements View.OnClickListener {

    final FourCollageFrame frame;

    FourCollageShowPanelClick(FourCollageFrame fourCollageFrame) {
        this.frame = fourCollageFrame;
    }

    @Override
    public void onClick(View view) {
        this.frame.backgroundImageWithoutText.startAnimation(this.frame.jumpAnimation1);
        this.frame.cardSelect1.setVisibility(8);
        this.frame.cardUnselect1.setVisibility(0);
        this.frame.cardUnselect2.setVisibility(0);
        this.frame.cardUnselect3.setVisibility(0);
        this.frame.cardUnselect4.setVisibility(0);
        this.frame.gridItem.setVisibility(8);
        FourCollageFrame.backButton.setVisibility(8);
        this.frame.gridCategory.setVisibility(8);
    }
}
