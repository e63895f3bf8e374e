/*
 * Slides the back button out on click; when that animation ends, PanelAnimationEndListener opens
 * the text editor and hides the menu views.
 */
package com.welberex.photoeditor.pip;

import android.view.View;

class PanelAnimateClickListener implements View.OnClickListener {
    final PIPFrame frame;

    PanelAnimateClickListener(PIPFrame frame) {
        super();
        this.frame = frame;
    }

    @Override
    public void onClick(View view) {
        frame.backButton.startAnimation(frame.slideOutAnim);
        frame.slideOutAnim.setAnimationListener(new PanelAnimationEndListener(this));
    }
}
