/*
 * Receives the GalleryFinal result for the one-image collage and loads the first picked photo as
 * the background through Picasso. It stores the result in the frame's selectedPhotos list, and it
 * acts only when the returned request code equals OneCollageFrame.defaultSize.
 */
package com.welberex.photoeditor.collage;

import android.widget.Toast;

import java.io.File;
import java.util.List;

class OneCollageGalleryCallback implements cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback {
    final OneCollageFrame frame;

    OneCollageGalleryCallback(OneCollageFrame oneCollageFrame) {
        this.frame = oneCollageFrame;
    }

    @Override
    public void onHanlderFailure(int i, String str) {
        // Any picker failure message is shown as a short toast.
        Toast.makeText(this.frame.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHanlderSuccess(int i, List<cn.finalteam.galleryfinal.model.PhotoInfo> list) {
        // Null or empty results return before selectedPhotos is touched.
        if (list == null || list.isEmpty()) {
            return;
        }
        this.frame.selectedPhotos.clear();
        this.frame.selectedPhotos.addAll(list);
        String photoPath = this.frame.selectedPhotos.get(0).getPhotoPath();
        // The list != null test always holds here because of the guard above; the request code
        // alone decides the branch.
        if (i == OneCollageFrame.defaultSize && list != null) {
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(this.frame.getApplicationContext()).load(new File(photoPath));
            // NO_CACHE makes Picasso skip its memory cache, so a file that has changed at the same
            // path is decoded again rather than served from memory.
            request.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE);
            request.into(OneCollageFrame.blurImage);
            // Cleared so the frame treats the background as a photo rather than a plain color.
            this.frame.hasBackgroundColor = false;
        }
    }
}
