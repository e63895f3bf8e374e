/*
 * Click listener that clears sticker focus in the owning one-cell frame whenever its view is
 * clicked.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class OneCollageClickListener2 implements View.OnClickListener {
    final OneCollageFrame frame;

    OneCollageClickListener2(OneCollageFrame onecollageframe) {
        frame = onecollageframe;
    }

    @Override
    public void onClick(View view) {
        frame.clearStickerFocus();
    }
}
