/*
 * Collapses the six-photo collage menu. It plays jumpAnim1 on the sticker label, marks card 3
 * unselected and shows the unselected faces of cards 2 to 4. It then hides the item grid, the back
 * button and the category grid together, so no grid stays on screen.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class SixCollageHideMenuClickListener implements View.OnClickListener{
    final SixCollageFrame frame;

    SixCollageHideMenuClickListener(SixCollageFrame sixCollageFrame) {
        this.frame = sixCollageFrame;
    }

    public void onClick(View v) {
        this.frame.stickerNoTextImage.startAnimation(this.frame.jumpAnim1);
        this.frame.selectCard3.setVisibility(View.GONE);
        this.frame.unselectCard3.setVisibility(View.VISIBLE);
        this.frame.unselectCard2.setVisibility(View.VISIBLE);
        this.frame.unselectCard3.setVisibility(View.VISIBLE);
        this.frame.unselectCard4.setVisibility(View.VISIBLE);
        this.frame.itemGrid.setVisibility(View.GONE);
        SixCollageFrame.backButton.setVisibility(View.GONE);
        this.frame.categoryGrid.setVisibility(View.GONE);
    }
}
