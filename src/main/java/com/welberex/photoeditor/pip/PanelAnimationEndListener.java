/*
 * Runs once the back button's slide-out animation ends: it opens the frame's text editor, hides
 * the item grid, its shared static title, the placeholder and the menu layout, then resets the
 * panels. Start and repeat events are ignored.
 */
package com.welberex.photoeditor.pip;

import android.view.View;
import android.view.animation.Animation;

class PanelAnimationEndListener implements Animation.AnimationListener {
    final PanelAnimateClickListener owner;

    PanelAnimationEndListener(PanelAnimateClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.frame.openTextEditor();
        owner.frame.itemGrid.setVisibility(View.GONE);
        PIPFrame.itemsTitle.setVisibility(View.GONE);
        owner.frame.placeholder.setVisibility(View.GONE);
        owner.frame.menuLayout.setVisibility(View.GONE);
        owner.frame.resetPanels();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // unnecessary for this case
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // unnecessary for this case
    }

}
