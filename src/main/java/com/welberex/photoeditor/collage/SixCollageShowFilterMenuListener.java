/*
 * Selects card 2 of the six-photo collage menu and fills the category grid through
 * loadColorCategory, leaving cards 1, 3 and 4 unselected.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class SixCollageShowFilterMenuListener implements View.OnClickListener {
    final SixCollageFrame frame;

    SixCollageShowFilterMenuListener(SixCollageFrame sixCollageFrame) {
        this.frame = sixCollageFrame;
    }

    public void onClick(View v) {
        // overlayNoTextImage is animated on every click, while the other labels animate only when
        // their card was selected.
        this.frame.overlayNoTextImage.startAnimation(this.frame.jumpAnim4);
        if (this.frame.selectCard1.getVisibility() == View.VISIBLE) {
            this.frame.backgroundNoTextImage.startAnimation(this.frame.jumpAnim3);
        }
        if (this.frame.selectCard3.getVisibility() == View.VISIBLE) {
            this.frame.stickerNoTextImage.startAnimation(this.frame.jumpAnim1);
        }
        this.frame.overlayTextImage.startAnimation(this.frame.jumpAnim4);
        this.frame.unselectCard2.setVisibility(View.GONE);
        this.frame.selectCard2.setVisibility(View.VISIBLE);
        // Hiding the item grid and back button returns an open item list to the category level
        // before the categories load.
        this.frame.itemGrid.setVisibility(View.GONE);
        SixCollageFrame.backButton.setVisibility(View.GONE);
        this.frame.categoryGrid.setVisibility(View.VISIBLE);
        this.frame.loadColorCategory();
        this.frame.unselectCard1.setVisibility(View.VISIBLE);
        this.frame.unselectCard3.setVisibility(View.VISIBLE);
        this.frame.unselectCard4.setVisibility(View.VISIBLE);
        this.frame.selectCard1.setVisibility(View.GONE);
        this.frame.selectCard3.setVisibility(View.GONE);
        this.frame.selectCard4.setVisibility(View.GONE);
        this.frame.clearStickerFocus();
    }
}
