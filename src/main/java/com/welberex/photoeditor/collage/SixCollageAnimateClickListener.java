/*
 * Plays jumpAnim2 on SixCollageFrame's fourth unselected card, then sets a
 * SixCollageAnimationEndListener on that shared animation, replacing any listener set by an
 * earlier click.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class SixCollageAnimateClickListener implements View.OnClickListener {

    final SixCollageFrame frame;

    SixCollageAnimateClickListener(SixCollageFrame frame){
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {

        frame.unselectCard4.startAnimation(frame.jumpAnim2);

        frame.jumpAnim2.setAnimationListener(new SixCollageAnimationEndListener(this));
    }

}
