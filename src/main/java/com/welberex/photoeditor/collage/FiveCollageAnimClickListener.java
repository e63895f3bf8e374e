/*
 * Click handler for FiveCollageFrame that plays fadeAnimation2 on imageWithoutTextSticker, hides
 * selection card 3 and shows the unselected cards 2 to 4.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class FiveCollageAnimClickListener implements View.OnClickListener {
    final FiveCollageFrame frame;

    FiveCollageAnimClickListener(FiveCollageFrame fiveCollageFrame) {
        this.frame = fiveCollageFrame;
    }

    @Override
    public void onClick(View view) {
        this.frame.imageWithoutTextSticker.startAnimation(this.frame.fadeAnimation2);
        this.frame.cardSelectLayout3.setVisibility(8);
        this.frame.cardUnselectLayout3.setVisibility(0);
        this.frame.cardUnselectLayout2.setVisibility(0);
        this.frame.cardUnselectLayout3.setVisibility(0);
        this.frame.cardUnselectLayout4.setVisibility(0);
        // The item grid, the static back button and the category grid are all set GONE (8), so no
        // picker panel stays open.
        this.frame.itemGrid.setVisibility(8);
        FiveCollageFrame.backButton.setVisibility(8);
        this.frame.categoryGrid.setVisibility(8);
    }
}
