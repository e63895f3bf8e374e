/*
 * Item click listener for the one-cell frame's two-way list that changes the frame's static blur
 * image to the drawable of the clicked item.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

class OneCollageItemClickListener implements com.jess.ui.TwoWayAdapterView.OnItemClickListener {
  final OneCollageFrame frame;

  OneCollageItemClickListener(OneCollageFrame onecollageframe) {
    frame = onecollageframe;
  }

  @Override
  public void onItemClick(com.jess.ui.TwoWayAdapterView<?> parent, View view, int position, long id)
  {
    // A click changes the image only when the item view at that position is already marked
    // selected; otherwise nothing happens.
    if(frame.blurItemViews.get(position).isSelected())
    {
      OneCollageFrame.blurImage.setImageDrawable(null);
      OneCollageFrame.blurImage.setImageResource(frame.blurItemViews.get(position).getImageResource());
    }
  }
}
