/*
 * Click handler for the four-image collage that plays jumpAnimation3 on stickerImageWithoutText,
 * swaps card 3 from its selected to its unselected view, shows unselected cards 2 to 4, and hides
 * the item grid, the back button and the category grid.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class FourCollageShowGridClick implements View.OnClickListener {

    final FourCollageFrame frame;

    FourCollageShowGridClick(FourCollageFrame fourCollageFrame) {
        this.frame = fourCollageFrame;
    }

    @Override
    public void onClick(View view) {
        this.frame.stickerImageWithoutText.startAnimation(this.frame.jumpAnimation3);
        this.frame.cardSelect3.setVisibility(8);
        this.frame.cardUnselect3.setVisibility(0);
        this.frame.cardUnselect2.setVisibility(0);
        this.frame.cardUnselect3.setVisibility(0);
        this.frame.cardUnselect4.setVisibility(0);
        this.frame.gridItem.setVisibility(8);
        FourCollageFrame.backButton.setVisibility(8);
        this.frame.gridCategory.setVisibility(8);
    }
}
