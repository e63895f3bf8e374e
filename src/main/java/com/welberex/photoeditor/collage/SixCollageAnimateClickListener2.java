/*
 * On click, plays jumpAnim3 on backgroundNoTextImage and resets the panel: selectCard1 is hidden,
 * all four unselect cards are shown, and the item grid, the shared backButton and the category
 * grid are hidden.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class SixCollageAnimateClickListener2 implements View.OnClickListener {
    final SixCollageFrame frame;

    SixCollageAnimateClickListener2(SixCollageFrame sixCollageFrame) {
        frame = sixCollageFrame;
    }

    public void onClick(View arg0) {
        frame.backgroundNoTextImage.startAnimation(frame.jumpAnim3);
        frame.selectCard1.setVisibility(View.GONE);
        frame.unselectCard1.setVisibility(View.VISIBLE);
        frame.unselectCard2.setVisibility(View.VISIBLE);
        frame.unselectCard3.setVisibility(View.VISIBLE);
        frame.unselectCard4.setVisibility(View.VISIBLE);
        frame.itemGrid.setVisibility(View.GONE);
        SixCollageFrame.backButton.setVisibility(View.GONE);
        frame.categoryGrid.setVisibility(View.GONE);
    }
}
