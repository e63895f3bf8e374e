/*
 * Click listener for the two-cell frame that closes the second card's panel. It plays slideAnim2
 * on slideView2, hides selectCard2, and shows the unselected cards 2 to 4. It then hides the item
 * recycler, the static back button and the text layer.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class TwoCollageToggleClickListener implements View.OnClickListener {
    final TwoCollageFrame frame;

    TwoCollageToggleClickListener(TwoCollageFrame twocollageframe) {
        frame = twocollageframe;
    }

    @Override
    public void onClick(View view) {
        frame.slideView2.startAnimation(frame.slideAnim2);
        // unselectCard1 is not touched here and keeps whatever visibility it had.
        frame.selectCard2.setVisibility(View.GONE);
        frame.unselectCard2.setVisibility(View.VISIBLE);
        frame.unselectCard2.setVisibility(View.VISIBLE);
        frame.unselectCard3.setVisibility(View.VISIBLE);
        frame.unselectCard4.setVisibility(View.VISIBLE);
        frame.itemRecycler.setVisibility(View.GONE);
        TwoCollageFrame.backButton.setVisibility(View.GONE);
        frame.textLayer.setVisibility(View.GONE);
    }
}
