/*
 * Switches the menu to the first category tab: card 1 becomes selected and cards 2, 3 and 4
 * unselected, the category layer replaces the item list, category 1 is loaded, and sticker focus
 * is cleared.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class TwoCollageTabTwoClick implements View.OnClickListener {

    final TwoCollageFrame frame;

    TwoCollageTabTwoClick(TwoCollageFrame twoCollageFrame) {
        frame = twoCollageFrame;
    }

    @Override
    public void onClick(View view) {
        // These visibility checks read the old selection before it is reset, so only the tab being
        // left plays its slide; moving them below the reset would skip it.
        if (frame.selectCard2.getVisibility() == View.VISIBLE)
            frame.slideView2.startAnimation(frame.slideAnim2);
        if (frame.selectCard3.getVisibility() == View.VISIBLE)
            frame.slideView1.startAnimation(frame.slideAnim1);
        frame.slideView3.startAnimation(frame.slideAnim3);
        frame.unselectCard1.setVisibility(View.GONE);
        frame.selectCard1.setVisibility(View.VISIBLE);
        frame.itemRecycler.setVisibility(View.GONE);
        frame.backButton.setVisibility(View.GONE);
        frame.textLayer.setVisibility(View.VISIBLE);
        frame.loadCategory1();
        frame.unselectCard2.setVisibility(View.VISIBLE);
        frame.unselectCard3.setVisibility(View.VISIBLE);
        frame.unselectCard4.setVisibility(View.VISIBLE);
        frame.selectCard2.setVisibility(View.GONE);
        frame.selectCard3.setVisibility(View.GONE);
        frame.selectCard4.setVisibility(View.GONE);
        frame.clearStickerFocus();
    }
}
