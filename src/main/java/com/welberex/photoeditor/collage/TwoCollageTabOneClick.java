/*
 * Closes the menu panels: it slides slideView1 with slideAnim1, shows unselected cards 2, 3 and 4,
 * hides selectCard3, and hides the item list, back button and category layer.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class TwoCollageTabOneClick implements View.OnClickListener {

    final TwoCollageFrame frame;

    TwoCollageTabOneClick(TwoCollageFrame twoCollageFrame) {
        frame = twoCollageFrame;
    }

    @Override
    public void onClick(View view) {
        frame.slideView1.startAnimation(frame.slideAnim1);
        frame.selectCard3.setVisibility(View.GONE);
        frame.unselectCard3.setVisibility(View.VISIBLE);
        frame.unselectCard2.setVisibility(View.VISIBLE);
        frame.unselectCard3.setVisibility(View.VISIBLE);
        frame.unselectCard4.setVisibility(View.VISIBLE);
        frame.itemRecycler.setVisibility(View.GONE);
        frame.backButton.setVisibility(View.GONE);
        frame.textLayer.setVisibility(View.GONE);
    }
}
