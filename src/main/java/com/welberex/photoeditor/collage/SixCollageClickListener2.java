/*
 * Reacts to a tap by starting the jumpAnim4 animation on the overlay image. It hides the second
 * selected card, both grids and the static back button, and shows unselected cards two to four.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class SixCollageClickListener2 implements View.OnClickListener {
    final SixCollageFrame frame;

    SixCollageClickListener2(SixCollageFrame frame) {
            this.frame = frame;
        }

    @Override
    public void onClick(View v) {
        frame.overlayNoTextImage.startAnimation(frame.jumpAnim4);
        frame.selectCard2.setVisibility(View.GONE);
        frame.unselectCard2.setVisibility(View.VISIBLE);
        frame.unselectCard2.setVisibility(View.VISIBLE);
        frame.unselectCard3.setVisibility(View.VISIBLE);
        frame.unselectCard4.setVisibility(View.VISIBLE);
        frame.itemGrid.setVisibility(View.GONE);
        SixCollageFrame.backButton.setVisibility(View.GONE);
        frame.categoryGrid.setVisibility(View.GONE);
    }
}
