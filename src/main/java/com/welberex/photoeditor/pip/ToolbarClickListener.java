/*
 * Resets the frame's panels on any click of the view this listener is attached to.
 */
package com.welberex.photoeditor.pip;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener {
    final PIPFrame frame;

    ToolbarClickListener(PIPFrame frame) {
        super();
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {
        frame.resetPanels();
    }
}
