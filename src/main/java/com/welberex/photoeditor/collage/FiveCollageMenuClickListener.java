/*
 * Click handler that reopens the category grid for whichever selection card is showing. It hides
 * the item grid and back button, shows the category grid and loads that card's category list.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class FiveCollageMenuClickListener implements View.OnClickListener {
    final FiveCollageFrame frame;

    FiveCollageMenuClickListener(FiveCollageFrame fiveCollageFrame) {
        this.frame = fiveCollageFrame;
    }

    @Override
    public void onClick(View view) {
        // 0 is View.VISIBLE. Cards 1, 2 and 3 are checked in that order, and the first visible one
        // wins. If none of them is visible, the click does nothing. Card 4 is not checked.
        if (this.frame.cardSelectLayout1.getVisibility() == 0) {
            this.frame.itemGrid.setVisibility(8);
            FiveCollageFrame.backButton.setVisibility(8);
            this.frame.categoryGrid.setVisibility(0);
            this.frame.loadFirstCategory();
        } else if (this.frame.cardSelectLayout2.getVisibility() == 0) {
            this.frame.itemGrid.setVisibility(8);
            FiveCollageFrame.backButton.setVisibility(8);
            this.frame.categoryGrid.setVisibility(0);
            this.frame.loadSecondCategory();
        } else if (this.frame.cardSelectLayout3.getVisibility() == 0) {
            this.frame.itemGrid.setVisibility(8);
            FiveCollageFrame.backButton.setVisibility(8);
            this.frame.categoryGrid.setVisibility(0);
            this.frame.loadThirdCategory();
        }
    }
}
