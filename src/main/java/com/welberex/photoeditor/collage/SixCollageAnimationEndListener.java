/*
 * Animation listener tied to a SixCollageAnimateClickListener, which gives it the six-photo
 * collage frame through that listener's frame field. Only the end of the animation does anything:
 * it backs out of an open item grid and resets cards 1 to 3 to their unselected look. It then
 * opens the text editor and clears sticker focus.
 */
package com.welberex.photoeditor.collage;

import android.view.View;
import android.view.animation.Animation;

class SixCollageAnimationEndListener implements Animation.AnimationListener {
    final SixCollageAnimateClickListener clickListener;

    SixCollageAnimationEndListener(SixCollageAnimateClickListener sixCollageAnimateClickListener) {
        this.clickListener = sixCollageAnimateClickListener;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // When the item grid shows and the category grid does not, the item grid is hidden and
        // the category grid shown again.
        if (this.clickListener.frame.itemGrid.getVisibility() == View.VISIBLE && this.clickListener.frame.categoryGrid.getVisibility() != View.VISIBLE) {
            this.clickListener.frame.itemGrid.setVisibility(View.GONE);
            SixCollageFrame.backButton.setVisibility(View.GONE);
            this.clickListener.frame.categoryGrid.setVisibility(View.VISIBLE);
        }
        // Cards 1 to 3 are reset whether or not the grid branch ran, and card 4 is left as it is.
        this.clickListener.frame.unselectCard2.setVisibility(View.VISIBLE);
        this.clickListener.frame.unselectCard3.setVisibility(View.VISIBLE);
        this.clickListener.frame.unselectCard1.setVisibility(View.VISIBLE);
        this.clickListener.frame.selectCard2.setVisibility(View.GONE);
        this.clickListener.frame.selectCard3.setVisibility(View.GONE);
        this.clickListener.frame.selectCard1.setVisibility(View.GONE);
        // The text editor opens only after the card states are reset, and sticker focus is cleared
        // last.
        this.clickListener.frame.openTextEditor();
        this.clickListener.frame.clearStickerFocus();
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
