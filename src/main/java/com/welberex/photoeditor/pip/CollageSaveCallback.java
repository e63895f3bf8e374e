/*
 * Handles the result of a single-photo gallery pick for PIPFrame. On success it stores the picked
 * photos in the frame's selectedPhotos, decodes the first one, writes it as a JPEG into a hidden
 * temporary folder on external storage, and then reloads the frame's scaleImageView from
 * frame.imagePath. Failures, including a file that cannot be decoded or opened for writing, go to
 * onHanlderFailure, which shows the message as a short toast.
 */
package com.welberex.photoeditor.pip;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.davemorrissey.labs.subscaleview.ImageSource;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.GalleryFinal;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

class CollageSaveCallback implements GalleryFinal.OnHanlderResultCallback {
    final PIPFrame frame;

    CollageSaveCallback(PIPFrame frame) {
        super();
        this.frame = frame;
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
        Toast.makeText(frame.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
        // A null or empty result leaves selectedPhotos and the view untouched.
        if (null == resultList || resultList.isEmpty()) {
            return;
        }
        // The list is replaced, not merged.
        frame.selectedPhotos.clear();
        frame.selectedPhotos.addAll(resultList);
        // Only the first picked photo is used.
        String imgPath1 = frame.selectedPhotos.get(0).getPhotoPath();
        // Results with another request code still update selectedPhotos but skip the save and the
        // reload.
        if (requestCode == frame.requestCode) {
            if (null != resultList) {
                Bitmap compressedBmp = BitmapFactory.decodeFile(imgPath1);
                // decodeFile returns null when the file is missing or is not a decodable image.
                if (compressedBmp == null) {
                    onHanlderFailure(requestCode, "Photo not loaded");
                    return;
                }
                String tempDirPath = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
                File tempDir = new File(tempDirPath);
                if (!tempDir.exists()) {
                    tempDir.mkdir();
                }
                File imageFile = new File(tempDirPath + File.separator + "IMG1.jpeg");
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(imageFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    onHanlderFailure(requestCode, "Photo not loaded");
                    return;
                }
                // Quality 100 is the highest JPEG setting, so the written copy keeps the most
                // detail.
                compressedBmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                frame.scaleImageView.setVisibility(View.VISIBLE);
                // recycle clears the previously shown image before setImage loads the new source.
                frame.scaleImageView.recycle();
                frame.scaleImageView.setImage(ImageSource.uri(frame.imagePath));
            }
        }
    }
}
