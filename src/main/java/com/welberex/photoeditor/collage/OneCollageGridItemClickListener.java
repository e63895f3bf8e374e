package com.welberex.photoeditor.collage;

import android.view.View;
import android.widget.AdapterView;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.welberex.photoeditor.gallery.CollageOptions;

class OneCollageGridItemClickListener implements AdapterView.OnItemClickListener {
    final OneCollageGrid grid;

    OneCollageGridItemClickListener(OneCollageGrid oneCollageGrid) {
        this.grid = oneCollageGrid;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // selectedPosition is stored before the picker opens, so the result callback can pass it
        // to OneCollageFrame. The built config is kept on the grid and handed to GalleryFinal.init before the
        // request starts.
        this.grid.selectedPosition = position;
        CoreConfig.Builder builder = new CoreConfig.Builder(this.grid.getApplicationContext(), this.grid.imageLoader, this.grid.themeConfig);
        builder.setFunctionConfig(this.grid.functionConfig);
        builder.setPauseOnScrollListener(new CollageOptions(false, true));
        this.grid.coreConfig = builder.build();
        GalleryFinal.init(this.grid.coreConfig);
        GalleryFinal.openGallerySingle(this.grid.requestCode, this.grid.pickerCallback);
    }
}
