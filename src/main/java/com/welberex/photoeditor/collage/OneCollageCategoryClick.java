/*
 * Responds to a tap in the frame's category grid by filling the shared colorItemViews list with
 * the overlay items of the tapped category and swapping the category grid for the item grid.
 * Position 0 clears the overlay to a blank drawable instead. Positions 1 and 2 read the
 * colorNames0/colorIcons0 and colorNames1/colorIcons1 tables, and any other position leaves the
 * list empty.
 */
package com.welberex.photoeditor.collage;

import android.view.View;
import android.widget.TextView;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.items.CollageItemAdapter;
import com.welberex.photoeditor.items.CollageResources;

class OneCollageCategoryClick implements com.jess.ui.TwoWayAdapterView.OnItemClickListener {

    final OneCollageFrame frame;

    OneCollageCategoryClick(OneCollageFrame oneCollageFrame) {
        frame = oneCollageFrame;
    }

	@Override
    public void onItemClick(com.jess.ui.TwoWayAdapterView<?> parent, View view, int position, long rowId)
    {
        // Stores the tapped cell's IDText view on the frame before any branch runs, so even
        // position 0 updates it.
        frame.titleView = ((TextView) view.findViewById(R.id.IDText));
        // The list is emptied on every tap, so the item grid only holds one category's items.
        frame.colorItemViews.clear();
        if (position == 0)
            OneCollageFrame.overlayImage.setImageResource(R.drawable.none);
        else if (position == 1)
            for (int i = 0;; i++) {
                // Names and icons are read at the same index, so each icon table must be at least
                // as long as its name table.
                if (i >= CollageResources.colorNames0.length)
                    break;
                frame.colorCategoryItem = new CollageItem2();
                frame.colorCategoryItem.setCategory("0");
                frame.colorCategoryItem.setSelectable(true);
                frame.colorCategoryItem.setName(CollageResources.colorNames0[i]);
                frame.colorCategoryItem.setIconId(CollageResources.colorIcons0[i]);
                frame.colorItemViews.add(frame.colorCategoryItem);
                frame.categoryGrid.setVisibility(View.GONE);
                // A new adapter is built on each pass, so after the loop the grid shows the whole
                // list; with three names it is rebuilt three times.
                frame.itemGrid.setAdapter(new CollageItemAdapter(frame.getApplicationContext(), frame.colorItemViews));
                frame.itemGrid.setVisibility(View.VISIBLE);
                OneCollageFrame.backButton.setVisibility(View.VISIBLE);
            }
        else if (position == 2)
            for (int j = 0; ; j++)
            {
                if (j >= CollageResources.colorNames1.length)
                    break;
                frame.colorCategoryItem = new CollageItem2();
                frame.colorCategoryItem.setCategory("1");
                frame.colorCategoryItem.setSelectable(true);
                frame.colorCategoryItem.setName(CollageResources.colorNames1[j]);
                frame.colorCategoryItem.setIconId(CollageResources.colorIcons1[j]);
                frame.colorItemViews.add(frame.colorCategoryItem);
                frame.categoryGrid.setVisibility(View.GONE);
                frame.itemGrid.setAdapter(new CollageItemAdapter(frame.getApplicationContext(), frame.colorItemViews));
                frame.itemGrid.setVisibility(View.VISIBLE);
                OneCollageFrame.backButton.setVisibility(View.VISIBLE);
            }
    }
}
