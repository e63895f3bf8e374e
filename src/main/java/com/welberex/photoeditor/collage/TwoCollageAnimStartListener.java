/*
 * On click, fades the fourth unselected tab card and attaches a fresh end listener, which switches
 * the frame to text editing once the fade finishes.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class TwoCollageAnimStartListener implements View.OnClickListener {

    final TwoCollageFrame frame;

    TwoCollageAnimStartListener(TwoCollageFrame twoCollageFrame) {
        this.frame = twoCollageFrame;
    }

    @Override
    public void onClick(View view) {
        this.frame.unselectCard4.startAnimation(this.frame.fadeAnim);
        this.frame.fadeAnim.setAnimationListener(new TwoCollageAnimEndListener(this));
    }
}
