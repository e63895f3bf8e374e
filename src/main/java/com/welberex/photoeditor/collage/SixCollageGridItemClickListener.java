/*
 * Opens GalleryFinal's multi-image picker when a layout in SixCollageGrid is tapped. It stores the
 * tapped position in the grid's resultCode and builds a fresh CoreConfig from the grid's image
 * loader, theme and function config. It then initialises GalleryFinal with that config and
 * requests up to 6 images, with results going to the grid's photoSelectCallback.
 */
package com.welberex.photoeditor.collage;

import android.view.View;
import android.widget.AdapterView;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.welberex.photoeditor.gallery.CollageOptions;

class SixCollageGridItemClickListener implements AdapterView.OnItemClickListener {
    final SixCollageGrid grid;

    SixCollageGridItemClickListener(SixCollageGrid grid) {
        this.grid = grid;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.grid.resultCode = position;
        this.grid.coreConfig = new CoreConfig.Builder(this.grid.getApplicationContext(), this.grid.imageLoader, this.grid.themeConfig).setFunctionConfig(this.grid.functionConfig).setPauseOnScrollListener(new CollageOptions(false, true)).build();
        GalleryFinal.init(this.grid.coreConfig);
        GalleryFinal.openGalleryMuti(this.grid.requestCode.intValue(), 6, this.grid.photoSelectCallback);
    }
}
