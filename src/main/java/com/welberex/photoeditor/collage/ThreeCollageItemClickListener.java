/*
 * Adds a new sticker to a ThreeCollageFrame when an item in its two-way list is tapped. Focus is
 * cleared first. A full-size StickerView aligned top and bottom to the sticker layout is then
 * added, given the tapped item's drawable and tracked in frame.stickers. It is also wired to leave
 * that list when it is deleted.
 */
package com.welberex.photoeditor.collage;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.sticker.StickerView;

class ThreeCollageItemClickListener implements com.jess.ui.TwoWayAdapterView.OnItemClickListener {

    final ThreeCollageFrame frame;

    ThreeCollageItemClickListener(ThreeCollageFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onItemClick(com.jess.ui.TwoWayAdapterView<?> parent, View view, int position, long id) {
        frame.clearStickerFocus();

        StickerView stickerView = new StickerView(frame.getApplicationContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);

        frame.stickerLayout.addView(stickerView, layoutParams);

        // position must be a valid index into frame.thirdCategories; getImage supplies a drawable
        // resource id that is decoded into the sticker bitmap.
        stickerView.setWaterMark(BitmapFactory.decodeResource(frame.getResources(), frame.thirdCategories.get(position).getImage()));
        frame.stickers.add(stickerView);

        stickerView.setOnStickerDeleteListener(new ThreeCollageStickerRemover(this));
    }
}
