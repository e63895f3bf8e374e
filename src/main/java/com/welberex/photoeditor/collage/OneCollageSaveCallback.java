/*
 * Receives the photo picker's result for the single-photo collage. On success it records the
 * picks, decodes the first photo and writes it as a JPEG into a temp folder on external storage.
 * It then hides the select prompt and shows the frame's main image loaded from
 * frame.tempImagePath. A failure at the decode or file-open step is reported through
 * onHanlderFailure, which shows the message as a short toast.
 */
package com.welberex.photoeditor.collage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

class OneCollageSaveCallback implements cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback {

    final OneCollageFrame frame;

    OneCollageSaveCallback(OneCollageFrame oneCollageFrame) {
        frame = oneCollageFrame;
    }

    @Override
    public void onHanlderFailure(int requestCode, String message) {
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(frame.getApplicationContext(), message, 0).show();
    }

	@Override
    public void onHanlderSuccess(int requestCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> photos)
    {
        // A null or empty result returns before selectedPhotos is cleared, so the earlier
        // selection stays.
        if (photos == null || photos.isEmpty())
        {
            return;
        }
        frame.selectedPhotos.clear();
        frame.selectedPhotos.addAll(photos);
        // Only the first photo is used.
        String photoPath = frame.selectedPhotos.get(0).getPhotoPath();
        // Results for any other request code are still recorded in selectedPhotos but write no
        // file and change no view.
        if ((requestCode == frame.requestCode) && (photos != null))
        {
            // Copy the picked photo as a JPEG into the hidden temp folder
            Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
            if (bitmap == null)
            {
                onHanlderFailure(requestCode, "Photo not loaded");
                return;
            }
            // mkdir creates only the last folder; if it fails, the failure shows up when the
            // stream is opened below.
            String tempPath = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
            File tempFile = new File(tempPath);
            if (!tempFile.exists())
                tempFile.mkdir();
            File imageFile = new File(tempPath + File.separator + "IMG1.jpeg");
            FileOutputStream fileOutputStream = null;
            try
            {
                fileOutputStream = new FileOutputStream(imageFile);
            }
            catch (FileNotFoundException e1)
            {
                e1.printStackTrace();
                onHanlderFailure(requestCode, "Photo not loaded");
                return;
            }
            // Quality 100 is the highest JPEG setting, and the fixed file name means each pick
            // overwrites the previous file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            try
            {
                fileOutputStream.close();
            }
            catch (IOException e2)
            {
                e2.printStackTrace();
            }
            OneCollageFrame.selectImage.setVisibility(View.GONE);
            frame.mainImage.setVisibility(View.VISIBLE);
            // Resets the view's previous image state before the new source is assigned.
            frame.mainImage.recycle();
            frame.mainImage.setImage(com.davemorrissey.labs.subscaleview.ImageSource.uri(frame.tempImagePath));
        }
    }
}
