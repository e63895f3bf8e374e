/*
 * Handles single-photo picks for the three slots of a ThreeCollageFrame, with the request code
 * choosing the slot. For firstCode, secondCode or thirdCode it decodes the first picked photo and
 * writes it as a full-quality JPEG named IMG1, IMG2 or IMG3 in a dot-named folder on external
 * storage. It then hides the slot's placeholder and loads the slot's zoomable image from
 * frame.savedImagePaths. Decode or file-open errors go through onHanlderFailure as a toast and
 * leave the slot unchanged. Any other request code only refreshes photoList.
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

class ThreeCollageImageCallback implements cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback {

    final ThreeCollageFrame frame;

    ThreeCollageImageCallback(ThreeCollageFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMessage) {
        Toast.makeText(frame.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHanlderSuccess(int requestCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> list) {
        // Null or empty results end here, before photoList is touched.
        if (list == null || list.isEmpty()) {
            return;
        }
        // photoList is replaced with this pick, so index 0 below is always a photo from this
        // result.
        frame.photoList.clear();
        frame.photoList.addAll(list);
        cn.finalteam.galleryfinal.model.PhotoInfo photoInfo = frame.photoList.get(0);
        String path = photoInfo.getPhotoPath();
        Bitmap bitmap = null;
        FileOutputStream outputStream = null;
        // Request codes are compared one after another; a code that matches none of the three
        // draws nothing.
        if (requestCode == frame.firstCode) {
            if (list != null) {
                // decodeFile returns null for a missing or unreadable image, and the slot is then
                // left as it was.
                bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    onHanlderFailure(requestCode, "Photo not loaded");
                    return;
                }
                // mkdir creates only this one folder; if it is still missing, opening the stream
                // below fails and is reported as a failure.
                String fileName = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
                File pathFile = new File(fileName);
                if (!pathFile.exists()) {
                    pathFile.mkdir();
                }
                // The name is fixed per slot, so a new pick for slot 1 overwrites the previous
                // IMG1.jpeg.
                fileName = fileName + File.separator + "IMG1.jpeg";
                File imageFile = new File(fileName);
                try {
                    outputStream = new FileOutputStream(imageFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    onHanlderFailure(requestCode, "Photo not loaded");
                    return;
                }
                // Quality 100 is the highest JPEG quality, so the copy is re-encoded with as
                // little loss as the format allows.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                try {
                    // A failed close is only logged, and the slot is still updated below.
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The placeholder is a static field on ThreeCollageFrame, while the image view
                // belongs to this frame instance.
                ThreeCollageFrame.mainSelect1.setVisibility(View.GONE);
                frame.mainImage1.setVisibility(View.VISIBLE);
                // recycle drops the image already in the view before the new source is set; that
                // source is savedImagePaths[0], not the fileName built above.
                frame.mainImage1.recycle();
                frame.mainImage1.setImage(com.davemorrissey.labs.subscaleview.ImageSource.uri(frame.savedImagePaths[0]));
            }
        } else if (requestCode == frame.secondCode) {
            if (list != null) {
                bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    onHanlderFailure(requestCode, "Photo not loaded");
                    return;
                }
                String fileName = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
                File pathFile = new File(fileName);
                if (!pathFile.exists()) {
                    pathFile.mkdir();
                }
                fileName = fileName + File.separator + "IMG2.jpeg";
                File imageFile = new File(fileName);
                try {
                    outputStream = new FileOutputStream(imageFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    onHanlderFailure(requestCode, "Photo not loaded");
                    return;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                ThreeCollageFrame.mainSelect2.setVisibility(View.GONE);
                frame.mainImage2.setVisibility(View.VISIBLE);
                frame.mainImage2.recycle();
                frame.mainImage2.setImage(com.davemorrissey.labs.subscaleview.ImageSource.uri(frame.savedImagePaths[1]));
            }
        } else if (requestCode == frame.thirdCode) {
            if (list != null) {
                bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    onHanlderFailure(requestCode, "Photo not loaded");
                    return;
                }
                String fileName = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
                File pathFile = new File(fileName);
                if (!pathFile.exists()) {
                    pathFile.mkdir();
                }
                fileName = fileName + File.separator + "IMG3.jpeg";
                File imageFile = new File(fileName);
                try {
                    outputStream = new FileOutputStream(imageFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    onHanlderFailure(requestCode, "Photo not loaded");
                    return;
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                ThreeCollageFrame.mainSelect3.setVisibility(View.GONE);
                frame.mainImage3.setVisibility(View.VISIBLE);
                frame.mainImage3.recycle();
                frame.mainImage3.setImage(com.davemorrissey.labs.subscaleview.ImageSource.uri(frame.savedImagePaths[2]));
            }
        }
    }
}
