/*
 * Handles a tap on a FourCollageGrid thumbnail by remembering the position, building a CoreConfig
 * from the grid's loader, theme and function config, and opening the GalleryFinal multi-picker.
 */
package com.welberex.photoeditor.collage;

import android.view.View;
import android.widget.AdapterView;

import com.welberex.photoeditor.gallery.CollageOptions;

class FourCollageItemClickListener implements AdapterView.OnItemClickListener {

    final FourCollageGrid grid;

    FourCollageItemClickListener(FourCollageGrid grid) {
        this.grid = grid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        grid.selectedPosition = position;
        cn.finalteam.galleryfinal.CoreConfig.Builder builder = new cn.finalteam.galleryfinal.CoreConfig.Builder(grid.getApplicationContext(),
                grid.imageLoader,
                grid.themeConfig);
        builder.setFunctionConfig(grid.functionConfig);
        builder.setPauseOnScrollListener(new CollageOptions(false, true));
        grid.coreConfig = builder.build();


        // init has to run first so the picker uses this config; the picker allows up to four
        // photos and reports back to grid.galleryCallback.
        cn.finalteam.galleryfinal.GalleryFinal.init(grid.coreConfig);
        cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(grid.requestCode, 4, grid.galleryCallback);
    }
}
