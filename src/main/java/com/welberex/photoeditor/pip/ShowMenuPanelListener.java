/*
 * Switches the bottom area to the main menu: it slides the sticker panel in, hides the sticker
 * buttons and sticker menu, shows the menu layout, the placeholder and the back button, and resets
 * the panels.
 */
package com.welberex.photoeditor.pip;

import android.view.View;

class ShowMenuPanelListener implements View.OnClickListener {
    final PIPFrame frame;

    ShowMenuPanelListener(PIPFrame frame) {
        super();
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {
        frame.stickerPanel.startAnimation(frame.slideInAnim);
        frame.stickerButtons.setVisibility(View.GONE);
        frame.menuLayout.setVisibility(View.VISIBLE);

        frame.itemGrid.setVisibility(View.GONE);
        PIPFrame.itemsTitle.setVisibility(View.GONE);
        frame.placeholder.setVisibility(View.VISIBLE);
        frame.showPlaceholder();

        frame.backButton.setVisibility(View.VISIBLE);

        frame.stickerMenu.setVisibility(View.GONE);
        frame.resetPanels();
    }

}
