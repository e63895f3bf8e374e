/*
 * Receives the multi-photo pick started from FourCollageGrid and opens FourCollageFrame with the
 * chosen layout position and the picked file paths. Failures are shown as a short toast carrying
 * the library's message.
 */
package com.welberex.photoeditor.collage;

import android.content.Intent;
import android.widget.Toast;

import java.util.List;

class FourCollageGalleryCallback implements cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback {

    final FourCollageGrid grid;

    FourCollageGalleryCallback(FourCollageGrid grid) {
        this.grid = grid;
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMessage) {
        Toast.makeText(grid.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHanlderSuccess(int requestCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> list) {
        // A null or empty list starts nothing.
        if (list != null && !list.isEmpty()) {
            // selectedPhotos is replaced rather than appended to, so only this pick is sent on.
            grid.selectedPhotos.clear();
            grid.selectedPhotos.addAll(list);
            // paths keeps the pick order; for example, three picks give a length-3 array with
            // paths[0] from the first photo.
            String[] paths = new String[grid.selectedPhotos.size()];
            for (int j = 0; j < paths.length; j++) {
                paths[j] = grid.selectedPhotos.get(j).getPhotoPath();
            }
            Intent intent = new Intent(grid.getApplicationContext(), FourCollageFrame.class);
            intent.putExtra("Position", grid.selectedPosition);
            intent.putExtra("Path", paths);
            grid.startActivity(intent);
        }
    }

}
