package com.welberex.photoeditor.pip;

import android.view.View;
import android.widget.AdapterView;

import com.welberex.photoeditor.gallery.CollageOptions;

import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.e_2;

/**
 * Opens the gallery when a grid item is tapped.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {
    final PIPGrid grid;

    GridItemClickListener(PIPGrid grid) {
        super();
        this.grid = grid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        b_2.a_2 builder = new b_2.a_2(grid.getApplicationContext(), grid.selectCount, grid.selectLimit);
        builder.a(grid.functionConfig);
        builder.a(new CollageOptions(false, true));

        grid.galleryConfig = builder.a();
        e_2.a(grid.galleryConfig);
        e_2.a(grid.requestCode, grid.themeConfig);
        // GridPickCallback reads this value and passes it to PIPFrame as "position".
        grid.selectedPosition = position;
    }
}
