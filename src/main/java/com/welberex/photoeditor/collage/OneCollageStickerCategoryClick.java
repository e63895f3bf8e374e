/*
 * Fills the shared textureItemViews list with the stickers of the tapped category and replaces the
 * category grid with the item grid. Position 0 reads textureNames0/textureIcons0 and position 1
 * reads textureNames1/textureIcons1. Any other position leaves the list empty and the grids
 * unchanged.
 */
package com.welberex.photoeditor.collage;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.items.CollageItemAdapter;
import com.welberex.photoeditor.items.CollageResources;

class OneCollageStickerCategoryClick implements com.jess.ui.TwoWayAdapterView.OnItemClickListener {

    final OneCollageFrame frame;

    OneCollageStickerCategoryClick(OneCollageFrame oneCollageFrame) {
        frame = oneCollageFrame;
    }

	@Override
    public void onItemClick(com.jess.ui.TwoWayAdapterView<?> parent, View view, int position, long rowId)
    {
        // The tapped cell's IDText view is stored on the frame before either branch runs.
        frame.titleView = ((TextView)view.findViewById(R.id.IDText));
        // Clearing first means repeated taps never mix items from two categories.
        frame.textureItemViews.clear();
        if (position == 0)
            for (int i = 0;  ; i++)
            {
                // Names and icons are read at the same index, so each icon table must be at least
                // as long as its name table.
                if (i >= CollageResources.textureNames0.length)
                    break;
                frame.textureCategoryItem = new CollageItem2();
                frame.textureCategoryItem.setCategory("0");
                frame.textureCategoryItem.setSelectable(true);
                frame.textureCategoryItem.setName(CollageResources.textureNames0[i]);
                frame.textureCategoryItem.setIconId(CollageResources.textureIcons0[i]);
                frame.textureItemViews.add(frame.textureCategoryItem);
                frame.categoryGrid.setVisibility(View.GONE);
                // The adapter is rebuilt on every pass and only the last one holds the whole list;
                // for a category of 4 names it is created 4 times.
                frame.itemGrid.setAdapter(new CollageItemAdapter(frame.getApplicationContext(), frame.textureItemViews));
                frame.itemGrid.setVisibility(View.VISIBLE);
                OneCollageFrame.backButton.setVisibility(View.VISIBLE);
                // Logs a fixed tag and message at error level once per item added.
                Log.e("1", "1");
            }
        if (position == 1)
            for (int j = 0; ; j++)
            {
                if (j >= CollageResources.textureNames1.length)
                    break;
                frame.textureCategoryItem = new CollageItem2();
                frame.textureCategoryItem.setCategory("1");
                frame.textureCategoryItem.setSelectable(true);
                frame.textureCategoryItem.setName(CollageResources.textureNames1[j]);
                frame.textureCategoryItem.setIconId(CollageResources.textureIcons1[j]);
                frame.textureItemViews.add(frame.textureCategoryItem);
                frame.categoryGrid.setVisibility(View.GONE);
                frame.itemGrid.setAdapter(new CollageItemAdapter(frame.getApplicationContext(), frame.textureItemViews));
                frame.itemGrid.setVisibility(View.VISIBLE);
                OneCollageFrame.backButton.setVisibility(View.VISIBLE);
                Log.e("2", "2");
            }
    }
}
