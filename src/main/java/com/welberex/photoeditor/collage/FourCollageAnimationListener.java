/*
 * Runs the panel reset that follows the fourth card's jump animation in FourCollageFrame. When the
 * animation ends, it brings the category grid back if the item grid was showing in its place,
 * returns cards 1 to 3 to their unselected look, and then calls openTextEditor and
 * clearStickerFocus on the frame. The start and repeat callbacks do nothing.
 */
package com.welberex.photoeditor.collage;

import android.view.View;
import android.view.animation.Animation;

class FourCollageAnimationListener implements Animation.AnimationListener {
        final FourCollageAnimateClickListener owner;

        FourCollageAnimationListener(FourCollageAnimateClickListener listener) {
            this.owner = listener;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The grids are swapped back only when the item grid shows in place of the category
            // grid. In every other state their visibility is left unchanged.
            if (this.owner.frame.gridItem.getVisibility() == View.VISIBLE && this.owner.frame.gridCategory.getVisibility() != View.VISIBLE) {
                this.owner.frame.gridItem.setVisibility(View.GONE);
                // backButton is a static field of FourCollageFrame, so it is reached through the
                // class rather than through the owning frame instance.
                FourCollageFrame.backButton.setVisibility(View.GONE);
                this.owner.frame.gridCategory.setVisibility(View.VISIBLE);
            }
            // Cards 1 to 3 are reset whatever state the grids were in; card 4's selected and
            // unselected views are left as they are.
            this.owner.frame.cardUnselect2.setVisibility(View.VISIBLE);
            this.owner.frame.cardUnselect3.setVisibility(View.VISIBLE);
            this.owner.frame.cardUnselect1.setVisibility(View.VISIBLE);
            this.owner.frame.cardSelect2.setVisibility(View.GONE);
            this.owner.frame.cardSelect3.setVisibility(View.GONE);
            this.owner.frame.cardSelect1.setVisibility(View.GONE);
            this.owner.frame.openTextEditor();
            this.owner.frame.clearStickerFocus();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
