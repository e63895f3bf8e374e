package com.welberex.photoeditor.pip;

import android.content.Intent;
import android.widget.Toast;

import cn.finalteam.galleryfinal.b.b_2;
import cn.finalteam.galleryfinal.e_2;

import java.util.List;

/**
 * Starts PIPFrame with the first picked photo and the stored grid position.
 */
class GridPickCallback implements e_2.a_2 {
    final PIPGrid grid;

    GridPickCallback(PIPGrid grid) {
        super();
        this.grid = grid;
    }

    @Override
    public void a(int requestCode, String errorMsg) {
        Toast.makeText(grid.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(int requestCode, List<b_2> resultList) {
        // A null or empty list does nothing.
        if (null != resultList && !resultList.isEmpty()) {
        grid.photoInfos.clear();
            grid.photoInfos.addAll(resultList);
            String img1 = grid.photoInfos.get(0).c();
            Intent startFrame = new Intent(grid.getApplicationContext(), PIPFrame.class);
            startFrame.putExtra("position", grid.selectedPosition);
            // The key is "Path" with a capital P, and PIPFrame must read the same key.
            startFrame.putExtra("Path", img1);
            grid.startActivity(startFrame);
        }
    }
}
