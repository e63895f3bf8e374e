package com.welberex.photoeditor.collage;

import android.view.View;
import android.view.animation.Animation;

// Handles the end of animation transitions for five.
class FiveAnimationEndListener implements Animation.AnimationListener {

	final FiveAnimateClickListener outer;

	FiveAnimationEndListener(FiveAnimateClickListener outerInstance) {
		this.outer = outerInstance;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// When the item grid is visible and the category grid is not, the item grid is hidden, the
		// back button is hidden and the category grid is shown again.
		if (outer.frame.itemGrid.getVisibility() == View.VISIBLE) {
			if (outer.frame.categoryGrid.getVisibility() != View.VISIBLE) {
				outer.frame.itemGrid.setVisibility(View.GONE);
				FiveCollageFrame.backButton.setVisibility(View.GONE);
				outer.frame.categoryGrid.setVisibility(View.VISIBLE);
			}
		}
		// Every end of the slide resets all three cards to unselected, then opens the text editor
		// with sticker focus cleared.
		outer.frame.cardUnselectLayout2.setVisibility(View.VISIBLE);
		outer.frame.cardUnselectLayout3.setVisibility(View.VISIBLE);
		outer.frame.cardUnselectLayout1.setVisibility(View.VISIBLE);
		outer.frame.cardSelectLayout2.setVisibility(View.GONE);
		outer.frame.cardSelectLayout3.setVisibility(View.GONE);
		outer.frame.cardSelectLayout1.setVisibility(View.GONE);
		outer.frame.openTextEditor();
		outer.frame.clearStickerFocus();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
