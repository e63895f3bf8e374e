/*
 * Handles taps in the six-photo frame's overlay category strip. Index 0 sets the overlay to the
 * none drawable. Indexes 1 and 2 fill frame.colorSelections from the first or second color arrays,
 * then hide the category grid and show those items in the item grid with the back button. The
 * tapped cell's title view is stored, and colorSelections is emptied on every tap.
 */
package com.welberex.photoeditor.collage;

import android.view.View;
import android.widget.TextView;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.items.CollageItemAdapter;
import com.welberex.photoeditor.items.CollageResources;

class SixCollageFrameItemClick implements com.jess.ui.TwoWayAdapterView.OnItemClickListener
    {
        final SixCollageFrame frame;

        SixCollageFrameItemClick(SixCollageFrame instance)
        {
            frame = instance;
        }

        @Override
        public void onItemClick(com.jess.ui.TwoWayAdapterView<?> adapterview, View view, int i, long l)
        {
            frame.titleText = (TextView)view.findViewById(R.id.IDText);
            frame.colorSelections.clear();
            if (i == 0)
            {
                frame.overlay.setImageResource(R.drawable.none);
            } else
            if (i == 1)
            {
                // colorImages1 and colorThumbs1 are read at the same index, so the thumbnail array
                // must be at least as long. Items get category "0" and are all marked selected,
                // which SixCollageItemSelectListener checks before applying one.
                for (int j = 0; j < CollageResources.colorImages1.length; j++)
                {
                    frame.colorSelector = new CollageItem2();
                    frame.colorSelector.setCategory("0");
                    frame.colorSelector.setSelected(Boolean.valueOf(true));
                    frame.colorSelector.setImageResource(CollageResources.colorImages1[j]);
                    frame.colorSelector.setThumbnailResource(CollageResources.colorThumbs1[j]);
                    frame.colorSelections.add(frame.colorSelector);
                    // The grid switch runs inside the loop, so an empty colorImages1 leaves the
                    // category grid visible and the back button hidden.
                    frame.categoryGrid.setVisibility(View.GONE);
                    frame.itemGrid.setAdapter(new CollageItemAdapter(frame.getApplicationContext(), frame.colorSelections));
                    frame.itemGrid.setVisibility(View.VISIBLE);
                    frame.backButton.setVisibility(View.VISIBLE);
                }

            } else
            if (i == 2)
            {
                for (int k = 0; k < CollageResources.colorImages2.length; k++)
                {
                    // The second set uses category "1" and reads the colorImages2 and colorThumbs2
                    // arrays in the same way.
                    frame.colorSelector = new CollageItem2();
                    frame.colorSelector.setCategory("1");
                    frame.colorSelector.setSelected(Boolean.valueOf(true));
                    frame.colorSelector.setSelected(Boolean.valueOf(true));
                    frame.colorSelector.setImageResource(CollageResources.colorImages2[k]);
                    frame.colorSelector.setThumbnailResource(CollageResources.colorThumbs2[k]);
                    frame.colorSelections.add(frame.colorSelector);
                    frame.categoryGrid.setVisibility(View.GONE);
                    frame.itemGrid.setAdapter(new CollageItemAdapter(frame.getApplicationContext(), frame.colorSelections));
                    frame.itemGrid.setVisibility(View.VISIBLE);
                    frame.backButton.setVisibility(View.VISIBLE);
                }

            }
        }
    }
