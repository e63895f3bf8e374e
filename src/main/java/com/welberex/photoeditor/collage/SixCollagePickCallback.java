/*
 * Handles the gallery picker's result for the six-photo collage. It records the picks and, when
 * the request code equals SixCollageFrame.defaultSize, loads the first photo's file into
 * SixCollageFrame.blurImage through Picasso and sets backgroundSet to false. Other request codes
 * only update selectedPhotos.
 */
package com.welberex.photoeditor.collage;

import android.widget.Toast;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;

class SixCollagePickCallback implements cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback {

    final SixCollageFrame frame;

    SixCollagePickCallback(SixCollageFrame sixCollageFrame) {
        frame = sixCollageFrame;
    }

    @Override
    public void onHanlderFailure(int requestCode, String message) {
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(frame.getApplicationContext(), message, 0).show();
    }

	@Override
    public void onHanlderSuccess(int requestCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> photos) {
        // A null or empty result returns before selectedPhotos is cleared, so the earlier picks
        // stay.
        if (photos == null || photos.isEmpty()) {
            return;
        }
        frame.selectedPhotos.clear();
        frame.selectedPhotos.addAll(photos);
        // Only the first picked photo's path is used.
        String photoPath = frame.selectedPhotos.get(0).getPhotoPath();
        if ((requestCode == SixCollageFrame.defaultSize) && (photos != null)) {
            // Load the picked file without using the memory cache
            RequestCreator request = Picasso.with(frame.getApplicationContext()).load(new File(photoPath));
            request.memoryPolicy(MemoryPolicy.NO_CACHE);
            request.into(SixCollageFrame.blurImage);
            frame.backgroundSet = false;
        }
    }
}
