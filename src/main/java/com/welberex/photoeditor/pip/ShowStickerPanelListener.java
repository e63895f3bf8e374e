/*
 * Switches the bottom area to stickers: it slides the menu panel in, hides the menu layout, the
 * item grid, its shared static title and the placeholder, and shows the sticker buttons and the
 * back button.
 */
package com.welberex.photoeditor.pip;

import android.view.View;

class ShowStickerPanelListener implements View.OnClickListener {
    final PIPFrame frame;

    ShowStickerPanelListener(PIPFrame frame) {
        super();
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {
        frame.menuPanel.startAnimation(frame.slideInAnim);
        frame.menuLayout.setVisibility(View.GONE);
        frame.stickerButtons.setVisibility(View.VISIBLE);

        frame.backButton.setVisibility(View.VISIBLE);

        frame.itemGrid.setVisibility(View.GONE);
        PIPFrame.itemsTitle.setVisibility(View.GONE);
        frame.placeholder.setVisibility(View.GONE);
    }

}
