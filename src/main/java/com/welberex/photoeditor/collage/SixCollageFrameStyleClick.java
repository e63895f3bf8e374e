/*
 * Handles taps in the six-photo frame's background category strip. Index 0 or 1 fills
 * frame.backgroundSelections from the first or second background image arrays and marks every item
 * selected. It then hides the category grid and shows the items in the item grid with the back
 * button. The tapped cell's title view is stored, and the list is emptied on every tap, so any
 * other index leaves it empty without changing the grids.
 */
package com.welberex.photoeditor.collage;

import android.view.View;
import android.widget.TextView;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.items.CollageItemAdapter;
import com.welberex.photoeditor.items.CollageResources;

class SixCollageFrameStyleClick implements com.jess.ui.TwoWayAdapterView.OnItemClickListener
    {
        final SixCollageFrame frame;

        SixCollageFrameStyleClick(SixCollageFrame instance)
        {
            frame = instance;
        }

        @Override
        public void onItemClick(com.jess.ui.TwoWayAdapterView<?> adapterview, View view, int i, long l)
        {
            frame.titleText = (TextView)view.findViewById(R.id.IDText);
            frame.backgroundSelections.clear();
            if (i == 0)
            {
                // backgroundImages1 and backgroundThumbs1 are read at the same index, so the
                // thumbnail array must be at least as long. Category "0" marks this first set, and
                // "1" marks the second.
                for (int j = 0; j < CollageResources.backgroundImages1.length; j++)
                {
                    // backgroundSelector is replaced on each pass and ends up holding the last
                    // item added.
                    frame.backgroundSelector = new CollageItem2();
                    frame.backgroundSelector.setCategory("0");
                    frame.backgroundSelector.setSelected(Boolean.valueOf(true));
                    frame.backgroundSelector.setImageResource(CollageResources.backgroundImages1[j]);
                    frame.backgroundSelector.setThumbnailResource(CollageResources.backgroundThumbs1[j]);
                    frame.backgroundSelections.add(frame.backgroundSelector);
                    // Because the grid switch is inside the loop, an empty image array leaves the
                    // category grid showing.
                    frame.categoryGrid.setVisibility(View.GONE);
                    frame.itemGrid.setAdapter(new CollageItemAdapter(frame.getApplicationContext(), frame.backgroundSelections));
                    frame.itemGrid.setVisibility(View.VISIBLE);
                    frame.backButton.setVisibility(View.VISIBLE);
                }

            } else
            if (i == 1)
            {
                for (int k = 0; k < CollageResources.backgroundImages2.length; k++)
                {
                    frame.backgroundSelector = new CollageItem2();
                    frame.backgroundSelector.setCategory("1");
                    frame.backgroundSelector.setSelected(Boolean.valueOf(true));
                    frame.backgroundSelector.setImageResource(CollageResources.backgroundImages2[k]);
                    frame.backgroundSelector.setThumbnailResource(CollageResources.backgroundThumbs2[k]);
                    frame.backgroundSelections.add(frame.backgroundSelector);
                    frame.categoryGrid.setVisibility(View.GONE);
                    frame.itemGrid.setAdapter(new CollageItemAdapter(frame.getApplicationContext(), frame.backgroundSelections));
                    frame.itemGrid.setVisibility(View.VISIBLE);
                    frame.backButton.setVisibility(View.VISIBLE);
                }

            }
        }
    }
