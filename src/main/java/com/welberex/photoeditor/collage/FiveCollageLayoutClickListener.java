/*
 * Click handler for FiveCollageFrame that plays fadeAnimation3 on imageWithoutTextBackground,
 * hides selection card 1 and shows the unselected cards 1 to 4.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class FiveCollageLayoutClickListener implements View.OnClickListener {
    final FiveCollageFrame frame;

    FiveCollageLayoutClickListener(FiveCollageFrame fiveCollageFrame) {
        this.frame = fiveCollageFrame;
    }

    @Override
    public void onClick(View view) {
        this.frame.imageWithoutTextBackground.startAnimation(this.frame.fadeAnimation3);
        this.frame.cardSelectLayout1.setVisibility(8);
        this.frame.cardUnselectLayout1.setVisibility(0);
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
