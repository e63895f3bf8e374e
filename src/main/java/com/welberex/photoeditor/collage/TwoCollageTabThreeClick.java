/*
 * Switches the menu to the second category tab. It marks card 2 selected and cards 1, 3 and 4
 * unselected, shows the category layer instead of the item list, loads category 2 and clears
 * sticker focus.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class TwoCollageTabThreeClick implements View.OnClickListener {

    final TwoCollageFrame frame;

    TwoCollageTabThreeClick(TwoCollageFrame twoCollageFrame) {
        frame = twoCollageFrame;
    }

    @Override
    public void onClick(View view) {

        frame.slideView2.startAnimation(frame.slideAnim2);
        // The slides for the previously selected tab run only while its selected card is still
        // visible, so these checks must come before the cards are reset below.
        if (frame.selectCard1.getVisibility() == View.VISIBLE)
            frame.slideView4.startAnimation(frame.slideAnim3);
        if (frame.selectCard3.getVisibility() == View.VISIBLE)
            frame.slideView1.startAnimation(frame.slideAnim1);
        frame.slideView5.startAnimation(frame.slideAnim2);
        frame.unselectCard2.setVisibility(View.GONE);
        frame.selectCard2.setVisibility(View.VISIBLE);
        frame.itemRecycler.setVisibility(View.GONE);
        frame.backButton.setVisibility(View.GONE);
        frame.textLayer.setVisibility(View.VISIBLE);
        frame.loadCategory2();
        frame.unselectCard1.setVisibility(View.VISIBLE);
        frame.unselectCard3.setVisibility(View.VISIBLE);
        frame.unselectCard4.setVisibility(View.VISIBLE);
        frame.selectCard1.setVisibility(View.GONE);
        frame.selectCard3.setVisibility(View.GONE);
        frame.selectCard4.setVisibility(View.GONE);
        frame.clearStickerFocus();
    }
}
