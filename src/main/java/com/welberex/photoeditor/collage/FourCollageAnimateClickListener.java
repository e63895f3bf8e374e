/*
 * On click, plays jumpAnimation4 on cardUnselect4 and registers a FourCollageAnimationListener on
 * that animation, so the panel reset runs once the jump finishes.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class FourCollageAnimateClickListener implements View.OnClickListener {
        final FourCollageFrame frame;

        FourCollageAnimateClickListener(FourCollageFrame frame) {
            this.frame = frame;
        }

        public void onClick(View v) {
            this.frame.cardUnselect4.startAnimation(this.frame.jumpAnimation4);
            this.frame.jumpAnimation4.setAnimationListener(new FourCollageAnimationListener(this));
        }
    }
