/*
 * Completes a card tap once its animation ends on the owning OneCollageFrame. If needed, it swaps
 * the item grid back to the category grid. It then resets all three cards to their unselected
 * look, opens the text editor and clears sticker focus. Start and repeat events are ignored.
 */
package com.welberex.photoeditor.collage;

import android.view.View;
import android.view.animation.Animation;

class OneCollageAnimationEndListener implements Animation.AnimationListener {

    final OneCollageClickListener owner;

    OneCollageAnimationEndListener(OneCollageClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // When the item grid shows in place of the category grid, it is hidden along with the
        // shared static back button, and the category grid shows again.
        if (owner.frame.itemGrid.getVisibility() == View.VISIBLE && owner.frame.categoryGrid.getVisibility() != View.VISIBLE) {

            owner.frame.itemGrid.setVisibility(View.GONE);
            OneCollageFrame.backButton.setVisibility(View.GONE);
            owner.frame.categoryGrid.setVisibility(View.VISIBLE);
        }

        // Whatever the grid state was, all three cards return to their unselected views and the
        // selected variants are hidden.
        owner.frame.unselectCard2.setVisibility(View.VISIBLE);
        owner.frame.unselectCard3.setVisibility(View.VISIBLE);
        owner.frame.unselectCard1.setVisibility(View.VISIBLE);

        owner.frame.selectCard2.setVisibility(View.GONE);
        owner.frame.selectCard3.setVisibility(View.GONE);
        owner.frame.selectCard1.setVisibility(View.GONE);

        owner.frame.openTextEditor();
        owner.frame.clearStickerFocus();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
