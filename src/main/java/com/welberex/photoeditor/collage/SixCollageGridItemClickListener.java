package com.welberex.photoeditor.collage;

import android.view.View;
import android.widget.AdapterView;

import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.e_2;
import com.welberex.photoeditor.gallery.CollageOptions;

class SixCollageGridItemClickListener implements AdapterView.OnItemClickListener {
    final SixCollageGrid grid;

    SixCollageGridItemClickListener(SixCollageGrid grid) {
        this.grid = grid;
    }

    /**
     * The clicked position is kept in resultCode. The picker config is rebuilt and re-initialised
     * on every click, then the multi-select picker opens with a limit of 6 photos.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.grid.resultCode = position;
        this.grid.pickerConfig = new b_2.a_2(this.grid.getApplicationContext(), this.grid.themeConfig, this.grid.coreConfig).a(this.grid.functionConfig).a(new CollageOptions(false, true)).a();
        e_2.a(this.grid.pickerConfig);
        e_2.a(this.grid.requestCode.intValue(), 6, this.grid.photoSelectCallback);
    }
}
