/*
 * Applies a tapped overlay item. The position indexes frame.colorSelections, the list that
 * SixCollageFrameItemClick fills. The item's image resource is set on the overlay only when the
 * item is marked selected, which that class does for every item.
 */
package com.welberex.photoeditor.collage;

import android.view.View;

import com.welberex.photoeditor.items.CollageItem2;

class SixCollageItemSelectListener implements com.jess.ui.TwoWayAdapterView.OnItemClickListener
    {
        final SixCollageFrame frame;

        SixCollageItemSelectListener(SixCollageFrame instance)
        {
            frame = instance;
        }

        @Override
        public void onItemClick(com.jess.ui.TwoWayAdapterView<?> adapterview, View view, int i, long l)
        {
            if (((CollageItem2)frame.colorSelections.get(i)).isSelected())
            {
                frame.overlay.setImageResource(((CollageItem2)frame.colorSelections.get(i)).getImageResource());
            }
        }
    }
