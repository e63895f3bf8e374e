/*
 * On click, plays jumpAnimation4 on unselectCard4 and attaches the listener that does the real
 * work when that animation ends.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class OneCollageClickListener implements View.OnClickListener {

    final OneCollageFrame frame;

    OneCollageClickListener(OneCollageFrame frame){
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {

        frame.unselectCard4.startAnimation(frame.jumpAnimation4);
        frame.jumpAnimation4.setAnimationListener(new OneCollageAnimationEndListener(this));
    }

}
