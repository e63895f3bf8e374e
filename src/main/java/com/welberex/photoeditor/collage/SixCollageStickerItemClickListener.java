/*
 * On each item click, adds a new full-size sticker to the six-cell frame's sticker layer, using
 * the drawable of the background selection at the clicked position. The new sticker is tracked in
 * the frame's list and gets a delete listener built from this listener.
 */
package com.welberex.photoeditor.collage;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RelativeLayout;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.sticker.StickerView;

class SixCollageStickerItemClickListener implements com.jess.ui.TwoWayAdapterView.OnItemClickListener {
  final SixCollageFrame frame;

  SixCollageStickerItemClickListener(SixCollageFrame sixcollageframe) {
    frame = sixcollageframe;
  }

  @Override
  public void onItemClick(com.jess.ui.TwoWayAdapterView<?> parent, View view, int position, long id)
  {
    // Existing stickers lose focus before the new one is added.
    frame.clearStickerFocus();
    StickerView stickerview = new StickerView(frame.getApplicationContext());
    // -1 is MATCH_PARENT for both width and height.
    RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(-1, -1);
    // Rule 8 is ALIGN_BOTTOM and rule 6 is ALIGN_TOP, which pin the sticker to the StickerLayout
    // view's vertical bounds.
    layoutparams.addRule(8, R.id.StickerLayout);
    layoutparams.addRule(6, R.id.StickerLayout);
    frame.stickerLayer.addView(stickerview, layoutparams);
    stickerview.setWaterMark(BitmapFactory.decodeResource(frame.getResources(), ((CollageItem2)frame.backgroundSelections.get(position)).getImageResource().intValue()));
    // The frame keeps every added sticker in stickerViews, and the remove listener is constructed
    // from this click listener.
    frame.stickerViews.add(stickerview);
    stickerview.setOnStickerDeleteListener(new SelectionRemoveListener(this));
  }
}
