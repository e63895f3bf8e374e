/*
 * Turns a gallery pick on the two-image grid screen into a launch of TwoCollageFrame. The picked
 * photos replace selectedPhotos, and their paths go out as the "Path" extra. A failed pick shows
 * the library's error text in a short toast.
 */
package com.welberex.photoeditor.collage;

import android.content.Intent;
import android.widget.Toast;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.GalleryFinal;

class TwoCollageGridSelectListener implements GalleryFinal.OnHanlderResultCallback {
    final TwoCollageGrid grid;

    TwoCollageGridSelectListener(TwoCollageGrid twoCollageGrid) {
        grid = twoCollageGrid;
    }

    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
        // A null or empty result does nothing. "Position" carries grid.resultCode, not the
        // requestCode.
        if (resultList != null && !resultList.isEmpty()) {
            grid.selectedPhotos.clear();
            grid.selectedPhotos.addAll(resultList);
            // Paths keep the picker's order, so three picked photos give a three-element array
            // with the first pick at index 0.
            String[] imagesPath = new String[grid.selectedPhotos.size()];
            for (int j = 0; j < imagesPath.length; j++) {
                imagesPath[j] = grid.selectedPhotos.get(j).getPhotoPath();
            }
            Intent intent = new Intent(grid.getApplicationContext(), TwoCollageFrame.class);
            intent.putExtra("Path", imagesPath);
            intent.putExtra("Position", grid.resultCode);
            grid.startActivity(intent);
        }
    }

    public void onHanlderFailure(int requestCode, String errorMsg) {
        Toast.makeText(grid.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }
}
