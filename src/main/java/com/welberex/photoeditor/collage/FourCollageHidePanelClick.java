/*
 * Click handler for the four-image collage that plays jumpAnimation2 on overlayImageWithoutText,
 * swaps card 2 from its selected to its unselected view, shows unselected cards 2 to 4, and hides
 * the item grid, the back button and the category grid.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class FourCollageHidePanelClick implements View.OnClickListener {

    final FourCollageFrame frame;

    FourCollageHidePanelClick(FourCollageFrame fourCollageFrame) {
        this.frame = fourCollageFrame;
    }

    @Override
    public void onClick(View view) {
        this.frame.overlayImageWithoutText.startAnimation(this.frame.jumpAnimation2);
        this.frame.cardSelect2.setVisibility(8);
        this.frame.cardUnselect2.setVisibility(0);
        this.frame.cardUnselect2.setVisibility(0);
        this.frame.cardUnselect3.setVisibility(0);
        this.frame.cardUnselect4.setVisibility(0);
        this.frame.gridItem.setVisibility(8);
        // backButton is a static field of the frame class, so it is reached through the class
        // rather than the instance.
        FourCollageFrame.backButton.setVisibility(8);
        this.frame.gridCategory.setVisibility(8);
    }
}
