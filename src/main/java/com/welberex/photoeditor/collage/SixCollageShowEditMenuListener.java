/*
 * Selects card 1 of the six-photo collage menu and fills the category grid through
 * loadLayoutCategory, leaving cards 2 to 4 unselected.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class SixCollageShowEditMenuListener implements View.OnClickListener {
    final SixCollageFrame frame;

    SixCollageShowEditMenuListener(SixCollageFrame sixCollageFrame) {
        this.frame = sixCollageFrame;
    }

    public void onClick(View v) {
        // Cards 2 and 3 play their closing animations only if they were selected, which is why
        // these checks run before the reset below.
        if (this.frame.selectCard2.getVisibility() == View.VISIBLE) {
            this.frame.overlayNoTextImage.startAnimation(this.frame.jumpAnim4);
        }
        if (this.frame.selectCard3.getVisibility() == View.VISIBLE) {
            this.frame.stickerNoTextImage.startAnimation(this.frame.jumpAnim1);
        }
        this.frame.backgroundTextImage.startAnimation(this.frame.jumpAnim3);
        this.frame.unselectCard1.setVisibility(View.GONE);
        this.frame.selectCard1.setVisibility(View.VISIBLE);
        // Hiding the item grid and back button returns an open item list to the category level.
        this.frame.itemGrid.setVisibility(View.GONE);
        SixCollageFrame.backButton.setVisibility(View.GONE);
        this.frame.categoryGrid.setVisibility(View.VISIBLE);
        this.frame.loadLayoutCategory();
        this.frame.unselectCard2.setVisibility(View.VISIBLE);
        this.frame.unselectCard3.setVisibility(View.VISIBLE);
        this.frame.unselectCard4.setVisibility(View.VISIBLE);
        this.frame.selectCard2.setVisibility(View.GONE);
        this.frame.selectCard3.setVisibility(View.GONE);
        this.frame.selectCard4.setVisibility(View.GONE);
        this.frame.clearStickerFocus();
    }
}
