/*
 * Adds a sticker for the tapped item: after resetting the panels it places a new StickerView over
 * the sticker layout and draws the item's icon on it. It tracks the view in frame.stickerViews and
 * gives it a StickerDeleteListener that drops it from that collection when it is removed.
 */
package com.welberex.photoeditor.pip;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RelativeLayout;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.sticker.StickerView;
import com.jess.ui.TwoWayAdapterView;

class StickerAddListener implements TwoWayAdapterView.OnItemClickListener {
    final PIPFrame frame;

    StickerAddListener(PIPFrame frame) {
        super();
        this.frame = frame;
    }

    @Override
    public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {
        frame.resetPanels();
        StickerView aStickerView = new StickerView(frame.getApplicationContext());
        RelativeLayout.LayoutParams setP = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        setP.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
        setP.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
        frame.stickerContainer.addView(aStickerView, setP);
        // position indexes frame.items as last filled by PipCategoryClickListener, so it must be
        // within that list's size.
        aStickerView.setWaterMark(BitmapFactory.decodeResource(frame.getResources(),
                frame.items.get(position).getIconRes()));
        frame.stickerViews.add(aStickerView);
        aStickerView.setOnStickerDeleteListener(new StickerDeleteListener(this));
    }
}
