/*
 * Runs when the fade started by TwoCollageAnimStartListener ends. It returns the menu from the
 * item list to the category layer if needed and resets the first three tabs to their unselected
 * look. It then calls the frame's text editor opener and clears sticker focus.
 */
package com.welberex.photoeditor.collage;

import android.view.View;
import android.view.animation.Animation;

class TwoCollageAnimEndListener implements Animation.AnimationListener {

    final TwoCollageAnimStartListener parent;

    TwoCollageAnimEndListener(TwoCollageAnimStartListener startListener) {
        parent = startListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // When the item grid shows in place of the category grid, it is hidden with the back
        // button, and the category grid (textLayer) shows again.
        if ((parent.frame.itemRecycler.getVisibility() == View.VISIBLE) && (parent.frame.textLayer.getVisibility() != View.VISIBLE)) {
            parent.frame.itemRecycler.setVisibility(View.GONE);
            parent.frame.backButton.setVisibility(View.GONE);
            parent.frame.textLayer.setVisibility(View.VISIBLE);
        }
        // Every run shows all three unselected cards and hides their selected ones, whichever tab
        // was active.
        parent.frame.unselectCard2.setVisibility(View.VISIBLE);
        parent.frame.unselectCard3.setVisibility(View.VISIBLE);
        parent.frame.unselectCard1.setVisibility(View.VISIBLE);
        parent.frame.selectCard2.setVisibility(View.GONE);
        parent.frame.selectCard3.setVisibility(View.GONE);
        parent.frame.selectCard1.setVisibility(View.GONE);
        parent.frame.openTextEditor();
        parent.frame.clearStickerFocus();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Repeats and starts need no handling.
        return;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        return;
    }
}
