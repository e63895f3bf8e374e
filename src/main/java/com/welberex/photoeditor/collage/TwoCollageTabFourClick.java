/*
 * Switches the frame's menu to the third category tab. It plays slide animations and marks card 3
 * selected and cards 1, 2 and 4 unselected. It then shows the category layer in place of the item
 * list, loads category 3 and clears sticker focus.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class TwoCollageTabFourClick implements View.OnClickListener {

    final TwoCollageFrame frame;

    TwoCollageTabFourClick(TwoCollageFrame twoCollageFrame) {
        frame = twoCollageFrame;
    }

    @Override
    public void onClick(View view) {
        frame.slideView6.startAnimation(frame.slideAnim1);
        // The extra slide runs only for the tab being left, read from the selected cards before
        // they are reset below.
        if (frame.selectCard1.getVisibility() == View.VISIBLE)
            frame.slideView4.startAnimation(frame.slideAnim3);
        if (frame.selectCard2.getVisibility() == View.VISIBLE)
            frame.slideView2.startAnimation(frame.slideAnim2);
        frame.unselectCard3.setVisibility(View.GONE);
        frame.selectCard3.setVisibility(View.VISIBLE);
        frame.itemRecycler.setVisibility(View.GONE);
        frame.backButton.setVisibility(View.GONE);
        frame.textLayer.setVisibility(View.VISIBLE);
        frame.loadCategory3();
        frame.unselectCard2.setVisibility(View.VISIBLE);
        frame.unselectCard1.setVisibility(View.VISIBLE);
        frame.unselectCard4.setVisibility(View.VISIBLE);
        frame.selectCard2.setVisibility(View.GONE);
        frame.selectCard1.setVisibility(View.GONE);
        frame.selectCard4.setVisibility(View.GONE);
        frame.clearStickerFocus();
    }
}
