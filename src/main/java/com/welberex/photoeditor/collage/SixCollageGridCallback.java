/*
 * Receives the GalleryFinal multi-photo result for the six-image grid and starts SixCollageFrame
 * with the chosen photo paths. The grid's resultCode goes along as the "Position" extra, and the
 * paths go as a String array under "Path".
 */
package com.welberex.photoeditor.collage;

import android.content.Intent;
import android.widget.Toast;

import java.util.List;

class SixCollageGridCallback implements cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback {
    final SixCollageGrid grid;

    SixCollageGridCallback(SixCollageGrid sixCollageGrid) {
        this.grid = sixCollageGrid;
    }

    @Override
    public void onHanlderFailure(int i, String str) {
        Toast.makeText(this.grid.getApplicationContext(), str, 0).show();
    }

    @Override
    public void onHanlderSuccess(int i, List<cn.finalteam.galleryfinal.model.PhotoInfo> list) {
        // A null or empty list does nothing, and no activity starts.
        if (list != null && !list.isEmpty()) {
            this.grid.selectedPhotos.clear();
            this.grid.selectedPhotos.addAll(list);
            // The array has one entry per photo and keeps the picker's order; for example, three
            // picks yield paths[0..2].
            String[] paths = new String[this.grid.selectedPhotos.size()];
            // The parameter i is reused as the loop counter, so the incoming request code is not
            // read after this point.
            for (i = 0; i < paths.length; i++) {
                paths[i] = this.grid.selectedPhotos.get(i).getPhotoPath();
            }
            Intent intent = new Intent(this.grid.getApplicationContext(), SixCollageFrame.class);
            intent.putExtra("Position", this.grid.resultCode);
            intent.putExtra("Path", paths);
            // The grid's own context starts the activity; no flags are added to the intent.
            this.grid.startActivity(intent);
        }
    }
}
