/*
 * Returns from the item grid to the menu: hides the grid and its shared static title, then shows
 * the placeholder view and calls showPlaceholder.
 */
package com.welberex.photoeditor.pip;

import android.view.View;

class BackToMenuListener implements View.OnClickListener {
    final PIPFrame frame;

    BackToMenuListener(PIPFrame frame) {
        super();
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {
        frame.itemGrid.setVisibility(View.GONE);
        PIPFrame.itemsTitle.setVisibility(View.GONE);
        frame.placeholder.setVisibility(View.VISIBLE);
        frame.showPlaceholder();
    }
}
