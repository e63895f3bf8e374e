/*
 * Loads a picked photo as the ThreeCollageFrame background when the request code equals
 * ThreeCollageFrame.defaultSize. The photo is shown in the static blurView through Picasso, and
 * hasBackground is cleared. Other codes only refresh photoList, and failures show a toast.
 */
package com.welberex.photoeditor.collage;

import android.widget.Toast;

import java.io.File;
import java.util.List;

class ThreeCollageLoadCallback implements cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback {

    final ThreeCollageFrame frame;

    ThreeCollageLoadCallback(ThreeCollageFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMessage) {
        Toast.makeText(frame.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHanlderSuccess(int requestCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        frame.photoList.clear();
        frame.photoList.addAll(list);
        // Only the first picked photo is used.
        cn.finalteam.galleryfinal.model.PhotoInfo photoInfo = frame.photoList.get(0);
        String path = photoInfo.getPhotoPath();
        if (requestCode == ThreeCollageFrame.defaultSize) {
            if (list != null) {
                com.squareup.picasso.RequestCreator requestBuilder = com.squareup.picasso.Picasso.with(frame.getApplicationContext()).load(new File(path));
                // NO_CACHE makes Picasso skip its memory cache lookup, so new contents at the same
                // path are read again.
                requestBuilder.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE);
                requestBuilder.into(ThreeCollageFrame.blurView);
                // Cleared as soon as the load is queued, since Picasso fills the view
                // asynchronously.
                frame.hasBackground = false;

            }
        }
    }
}
