package com.welberex.photoeditor.collage;

import android.content.Intent;
import android.widget.Toast;

import java.util.List;

import cn.finalteam.galleryfinal.b.b_2;
import cn.finalteam.galleryfinal.e_2;

class OneCollageGridGalleryCallback implements e_2.a_2 {
    final OneCollageGrid grid;

    OneCollageGridGalleryCallback(OneCollageGrid oneCollageGrid) {
        this.grid = oneCollageGrid;
    }

    /**
     * A null or empty list does nothing. Otherwise it opens
     * OneCollageFrame with selectedPosition as "Position" and the first entry's c() value as
     * "Path".
     */
    @Override
    public void a(int i, List<b_2> list) {
        if (list != null && !list.isEmpty()) {
            this.grid.selectedPhotos.clear();
            this.grid.selectedPhotos.addAll(list);
            String path = ((b_2) this.grid.selectedPhotos.get(0)).c();
            Intent intent = new Intent(this.grid.getApplicationContext(), OneCollageFrame.class);
            intent.putExtra("Position", this.grid.selectedPosition);
            intent.putExtra("Path", path);
            this.grid.startActivity(intent);
        }
    }

    /**
     * Shows the failure message as a short toast.
     */
    @Override
    public void a(int i, String str) {
        Toast.makeText(this.grid.getApplicationContext(), str, 0).show();
    }
}
