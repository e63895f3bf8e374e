package com.welberex.photoeditor.collage;

import android.view.View;
import android.widget.AdapterView;

import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.e_2;

/**
 * Handles a layout tap on ThreeCollageGrid by rebuilding the picker configuration from the grid's
 * current fields.
 */
class ThreeCollageGridItemClick implements AdapterView.OnItemClickListener
    {
        final ThreeCollageGrid grid;

        ThreeCollageGridItemClick(ThreeCollageGrid instance)
        {
            grid = instance;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
        {
            // The tapped position is kept in resultCode; ThreeCollageGridPickCallback sends it as
            // "Position".
            grid.resultCode = i;
            grid.pickerConfig = (new b_2.a_2(grid.getApplicationContext(), grid.themeConfig, grid.coreConfig)).a(grid.functionConfig).a(new com.welberex.photoeditor.gallery.CollageOptions(false,true)).a();
            e_2.a(grid.pickerConfig);
            e_2.a(grid.requestCode, 3, grid.photoSelectCallback);
        }
    }
