/*
 * Refreshes the two-image frame's category panel for whichever tab card shows its selected state.
 * Cards are tested in the order 1, 2, 3, and only the first visible one acts. It hides
 * itemRecycler and the shared backButton, shows textLayer, and calls loadCategory1, loadCategory2
 * or loadCategory3. If no card is visible, a click does nothing.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class TwoCollageToolbarClickListener implements View.OnClickListener {
    final TwoCollageFrame frame;

    TwoCollageToolbarClickListener(TwoCollageFrame twoCollageFrame) {
        frame = twoCollageFrame;
    }

    public void onClick(View v) {
        if (frame.selectCard1.getVisibility() == View.VISIBLE) {
            frame.itemRecycler.setVisibility(View.GONE);
            TwoCollageFrame.backButton.setVisibility(View.GONE);
            frame.textLayer.setVisibility(View.VISIBLE);
            frame.loadCategory1();
        } else if (frame.selectCard2.getVisibility() == View.VISIBLE) {
            frame.itemRecycler.setVisibility(View.GONE);
            TwoCollageFrame.backButton.setVisibility(View.GONE);
            frame.textLayer.setVisibility(View.VISIBLE);
            frame.loadCategory2();
        } else if (frame.selectCard3.getVisibility() == View.VISIBLE) {
            frame.itemRecycler.setVisibility(View.GONE);
            TwoCollageFrame.backButton.setVisibility(View.GONE);
            frame.textLayer.setVisibility(View.VISIBLE);
            frame.loadCategory3();
        }
    }
}
