/*
 * Click handler for ThreeCollageFrame that plays jumpAnimation2 on imageWithoutTextOverlay, hides
 * selection card 2 and shows the unselected cards 2 to 4.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class ThreeCollageModeClickListener implements View.OnClickListener {
    final ThreeCollageFrame frame;

    ThreeCollageModeClickListener(ThreeCollageFrame threeCollageFrame) {
        this.frame = threeCollageFrame;
    }

    @Override
    public void onClick(View view) {
        this.frame.imageWithoutTextOverlay.startAnimation(this.frame.jumpAnimation2);
        this.frame.selectCard2.setVisibility(8);
        this.frame.unselectCard2.setVisibility(0);
        this.frame.unselectCard2.setVisibility(0);
        this.frame.unselectCard3.setVisibility(0);
        this.frame.unselectCard4.setVisibility(0);
        // The item grid, the static back button and the category grid are all set GONE (8), so no
        // picker panel stays open.
        this.frame.itemGrid.setVisibility(8);
        ThreeCollageFrame.backButton.setVisibility(8);
        this.frame.categoryGrid.setVisibility(8);
    }
}
