/*
 * Opens a single-photo gallery pick when a PIPGrid item is tapped. It builds and installs a
 * gallery config from the grid's loader, theme and function settings. It also records the tapped
 * position in selectedPosition, which GridPickCallback later sends to PIPFrame.
 */
package com.welberex.photoeditor.pip;

import android.view.View;
import android.widget.AdapterView;

import com.welberex.photoeditor.gallery.CollageOptions;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final PIPGrid grid;

    GridItemClickListener(PIPGrid grid) {
        super();
        this.grid = grid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        CoreConfig.Builder builder = new CoreConfig.Builder(grid.getApplicationContext(), grid.imageLoader, grid.themeConfig);
        builder.setFunctionConfig(grid.functionConfig);
        builder.setPauseOnScrollListener(new CollageOptions(false, true));

        grid.galleryConfig = builder.build();
        GalleryFinal.init(grid.galleryConfig);
        GalleryFinal.openGallerySingle(grid.requestCode, grid.pickerCallback);
        grid.selectedPosition = position;
    }
}
