/*
 * Click listener for the two-cell frame that closes the current option panel. It plays slideAnim3
 * on slideView4, hides the first selected card, and shows all four unselected cards. It also hides
 * the item recycler, the static back button and the text layer.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class TwoCollageFrameClickListener implements View.OnClickListener {
    final TwoCollageFrame frame;

    TwoCollageFrameClickListener(TwoCollageFrame twocollageframe) {
        frame = twocollageframe;
    }

    @Override
    public void onClick(View view) {
        frame.slideView4.startAnimation(frame.slideAnim3);
        // Only selectCard1 is hidden here; the other selected cards keep their current visibility.
        frame.selectCard1.setVisibility(View.GONE);
        frame.unselectCard1.setVisibility(View.VISIBLE);
        frame.unselectCard2.setVisibility(View.VISIBLE);
        frame.unselectCard3.setVisibility(View.VISIBLE);
        frame.unselectCard4.setVisibility(View.VISIBLE);
        frame.itemRecycler.setVisibility(View.GONE);
        TwoCollageFrame.backButton.setVisibility(View.GONE);
        frame.textLayer.setVisibility(View.GONE);
    }
}
