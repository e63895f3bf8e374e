/*
 * Handles a tap on the five-photo layout grid: it records the tapped position on the grid
 * activity, builds a new gallery configuration from the grid's loader, theme and function
 * settings, and opens a multi-select picker capped at five photos whose result goes to
 * grid.galleryCallback.
 */
package com.welberex.photoeditor.collage;

import android.view.View;
import android.widget.AdapterView;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.welberex.photoeditor.gallery.CollageOptions;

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
            // Stored before the picker opens, because FiveCollagePickCallback later sends this
            // value as the "Position" extra.
            grid.selectedPosition = i;
            grid.coreConfig = (new CoreConfig.Builder(grid.getApplicationContext(), grid.imageLoader, grid.themeConfig)).setFunctionConfig(grid.functionConfig).setPauseOnScrollListener(new CollageOptions(false,true)).build();
            GalleryFinal.init(grid.coreConfig);
            GalleryFinal.openGalleryMuti(grid.requestCode, 5, grid.galleryCallback);
        }
    }
