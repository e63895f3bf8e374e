package com.welberex.photoeditor.collage;

import android.view.View;

/**
 * Click handler that takes card 1 out of its selected state and closes the editing panels.
 */
class TwoCollageFrameClickListener implements View.OnClickListener {
    final TwoCollageFrame frame;

    TwoCollageFrameClickListener(TwoCollageFrame twocollageframe) {
        frame = twocollageframe;
    }

    @Override
    public void onClick(View view) {
        frame.fadeView.startAnimation(frame.fadeAnimation);
        frame.selectCard1.setVisibility(View.GONE);
        frame.unselectCard1.setVisibility(View.VISIBLE);
        frame.unselectCard2.setVisibility(View.VISIBLE);
        frame.unselectCard3.setVisibility(View.VISIBLE);
        frame.unselectCard4.setVisibility(View.VISIBLE);
        frame.stickerPanel.setVisibility(View.GONE);
        TwoCollageFrame.backButton.setVisibility(View.GONE);
        frame.categoryPanel.setVisibility(View.GONE);
    }
}
