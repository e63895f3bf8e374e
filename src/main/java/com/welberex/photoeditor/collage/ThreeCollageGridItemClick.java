/*
 * Handles a tap on the three-photo layout grid: the position is saved in grid.resultCode, a new
 * gallery configuration is built and installed, and a multi-select picker capped at three photos
 * opens with its result going to grid.photoSelectCallback.
 */
package com.welberex.photoeditor.collage;

import android.view.View;
import android.widget.AdapterView;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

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
            // ThreeCollageGridPickCallback reads this field for its "Position" extra.
            grid.resultCode = i;
            grid.coreConfig = (new CoreConfig.Builder(grid.getApplicationContext(), grid.imageLoader, grid.themeConfig)).setFunctionConfig(grid.functionConfig).setPauseOnScrollListener(new com.welberex.photoeditor.gallery.CollageOptions(false,true)).build();
            GalleryFinal.init(grid.coreConfig);
            GalleryFinal.openGalleryMuti(grid.requestCode, 3, grid.photoSelectCallback);
        }
    }
