/*
 * Receives the single-photo picker result for OneCollageGrid. On success it copies the picks into
 * the grid's selectedPhotos and opens OneCollageFrame for the first one. On failure it shows the
 * library's message as a short toast.
 */
package com.welberex.photoeditor.collage;

import android.content.Intent;
import android.widget.Toast;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.GalleryFinal;

class OneCollageGridGalleryCallback implements GalleryFinal.OnHanlderResultCallback {
    final OneCollageGrid grid;

    OneCollageGridGalleryCallback(OneCollageGrid oneCollageGrid) {
        this.grid = oneCollageGrid;
    }

    /**
     * A null or empty list does nothing. Otherwise it opens
     * OneCollageFrame with selectedPosition as "Position" and the first entry's photo path as
     * "Path".
     */
    @Override
    public void onHanlderSuccess(int requestCode, List<PhotoInfo> list) {
        if (list != null && !list.isEmpty()) {
            // selectedPhotos is cleared first, so index 0 is the newest pick and not one left over
            // from an earlier request.
            this.grid.selectedPhotos.clear();
            this.grid.selectedPhotos.addAll(list);
            String path = this.grid.selectedPhotos.get(0).getPhotoPath();
            Intent intent = new Intent(this.grid.getApplicationContext(), OneCollageFrame.class);
            intent.putExtra("Position", this.grid.selectedPosition);
            intent.putExtra("Path", path);
            this.grid.startActivity(intent);
        }
    }

    @Override
    public void onHanlderFailure(int i, String str) {
        // Duration 0 is Toast.LENGTH_SHORT. The request code is not used.
        Toast.makeText(this.grid.getApplicationContext(), str, 0).show();
    }
}
