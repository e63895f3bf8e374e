/*
 * Receives the photo picked from PIPGrid and starts PIPFrame with it. On success the grid's
 * photoInfos is filled with the result, and the first photo's path goes to PIPFrame as the "Path"
 * extra together with the grid's selectedPosition as "position"; failures show the error message
 * as a short toast.
 */
package com.welberex.photoeditor.pip;

import android.content.Intent;
import android.widget.Toast;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.GalleryFinal;

import java.util.List;

class GridPickCallback implements GalleryFinal.OnHanlderResultCallback {
    final PIPGrid grid;

    GridPickCallback(PIPGrid grid) {
        super();
        this.grid = grid;
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
        Toast.makeText(grid.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
        // A null or empty list does nothing.
        if (null != resultList && !resultList.isEmpty()) {
        grid.photoInfos.clear();
            grid.photoInfos.addAll(resultList);
            String img1 = grid.photoInfos.get(0).getPhotoPath();
            Intent startFrame = new Intent(grid.getApplicationContext(), PIPFrame.class);
            startFrame.putExtra("position", grid.selectedPosition);
            startFrame.putExtra("Path", img1);
            grid.startActivity(startFrame);
        }
    }
}
