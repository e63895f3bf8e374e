/*
 * Receives the gallery picker's result for the five-image frame. A non-empty selection replaces
 * the frame's pendingItems list. Only when the request code equals FiveCollageFrame.thumbSize is
 * the first picked photo drawn into the shared blurImage view, and hasBackgroundColor is then
 * cleared. A failed pick shows the library's error message in a short toast.
 */
package com.welberex.photoeditor.collage;

import android.widget.Toast;

import java.io.File;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

class FiveCollageSelectListener implements GalleryFinal.OnHanlderResultCallback {
    final FiveCollageFrame frame;

    FiveCollageSelectListener(FiveCollageFrame fiveCollageFrame) {
        frame = fiveCollageFrame;
    }

    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
        if (resultList == null || resultList.isEmpty()) {
            return;
        }
        frame.pendingItems.clear();
        frame.pendingItems.addAll(resultList);
        // This reads pendingItems after the copy, so index 0 is the first photo of this pick, and
        // the non-empty check above keeps get(0) in range.
        String imagePath = frame.pendingItems.get(0).getPhotoPath();
        if (requestCode == FiveCollageFrame.thumbSize) {
            if (resultList != null) {
                RequestCreator requestBuilder = Picasso.with(frame.getApplicationContext())
                        .load(new File(imagePath));
                requestBuilder.memoryPolicy(MemoryPolicy.NO_CACHE);
                requestBuilder.into(FiveCollageFrame.blurImage);
                frame.hasBackgroundColor = false;
            }
        }
    }

    public void onHanlderFailure(int requestCode, String errorMsg) {
        Toast.makeText(frame.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }
}
