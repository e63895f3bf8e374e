package com.welberex.photoeditor.collage;

import android.view.View;
import android.widget.AdapterView;

import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.e_2;
import com.welberex.photoeditor.gallery.CollageOptions;

/**
 * Handles a layout tap on FiveCollageGrid by building a fresh picker configuration from the grid's
 * current fields.
 */
class FiveCollageGridItemClick implements AdapterView.OnItemClickListener
    {
        final FiveCollageGrid grid;

        FiveCollageGridItemClick(FiveCollageGrid instance)
        {
            grid = instance;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
        {
            // Stored before the picker starts, because FiveCollagePickCallback reads it into the
            // "Position" extra.
            grid.selectedPosition = i;
            // The configuration is rebuilt on every tap, so changes to the grid's fields take
            // effect on the next tap.
            grid.photoPicker = (new b_2.a_2(grid.getApplicationContext(), grid.imageLoader, grid.themeConfig)).a(grid.functionConfig).a(new CollageOptions(false,true)).a();
            e_2.a(grid.photoPicker);
            e_2.a(grid.requestCode, 5, grid.galleryCallback);
        }
    }
