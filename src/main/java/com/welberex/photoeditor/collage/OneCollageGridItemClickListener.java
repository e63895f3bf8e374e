package com.welberex.photoeditor.collage;

import android.view.View;
import android.widget.AdapterView;

import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.e_2;

import com.welberex.photoeditor.gallery.CollageOptions;

class OneCollageGridItemClickListener implements AdapterView.OnItemClickListener {
    final OneCollageGrid grid;

    OneCollageGridItemClickListener(OneCollageGrid oneCollageGrid) {
        this.grid = oneCollageGrid;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // selectedPosition is stored before the picker opens, so the result callback can pass it
        // to OneCollageFrame. The built config is kept on the grid and handed to e_2.a before the
        // request starts.
        this.grid.selectedPosition = position;
        b_2.a_2 builder = new b_2.a_2(this.grid.getApplicationContext(), this.grid.photoSource, this.grid.themeConfig);
        builder.a(this.grid.pickerConfig);
        builder.a(new CollageOptions(false, true));
        this.grid.selectionConfig = builder.a();
        e_2.a(this.grid.selectionConfig);
        e_2.a(this.grid.requestCode.intValue(), this.grid.pickerCallback);
    }
}
