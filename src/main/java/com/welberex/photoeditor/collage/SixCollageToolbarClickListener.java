/*
 * Refreshes the six-image frame's category panel for whichever tab card shows its selected state.
 * Cards are tested in the order 1, 2, 3, and only the first visible one acts. It hides the item
 * grid and the shared backButton, shows the category grid, and loads the layout, colour or
 * background category. If no card is visible, a click does nothing.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class SixCollageToolbarClickListener implements View.OnClickListener {
    final SixCollageFrame frame;

    SixCollageToolbarClickListener(SixCollageFrame sixCollageFrame) {
        frame = sixCollageFrame;
    }

    public void onClick(View arg0) {
        if (frame.selectCard1.getVisibility() == View.VISIBLE) {
            frame.itemGrid.setVisibility(View.GONE);
            SixCollageFrame.backButton.setVisibility(View.GONE);
            frame.categoryGrid.setVisibility(View.VISIBLE);
            frame.loadLayoutCategory();
        } else if (frame.selectCard2.getVisibility() == View.VISIBLE) {
            frame.itemGrid.setVisibility(View.GONE);
            SixCollageFrame.backButton.setVisibility(View.GONE);
            frame.categoryGrid.setVisibility(View.VISIBLE);
            frame.loadColorCategory();
        } else if (frame.selectCard3.getVisibility() == View.VISIBLE) {
            frame.itemGrid.setVisibility(View.GONE);
            SixCollageFrame.backButton.setVisibility(View.GONE);
            frame.categoryGrid.setVisibility(View.VISIBLE);
            frame.loadBackgroundCategory();
        }
    }
}
