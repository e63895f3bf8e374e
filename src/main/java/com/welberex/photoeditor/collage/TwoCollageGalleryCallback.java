/*
 * Receives the GalleryFinal picker result for the two-image collage and places the first picked
 * photo into slot 1 or slot 2. The returned request code is matched against the frame's
 * requestCode1 and requestCode2. The photo is decoded and saved as a full-quality JPEG (IMG1.jpeg
 * or IMG2.jpeg) in the hidden .pipcollagetemp folder on external storage. The slot's select view
 * is then hidden and its placeholder view is reloaded from imagePaths. Decode or file-open
 * failures go to onHanlderFailure, which shows a short toast.
 */
package com.welberex.photoeditor.collage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

class TwoCollageGalleryCallback implements cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback {
    final TwoCollageFrame frame;

    TwoCollageGalleryCallback(TwoCollageFrame twoCollageFrame) {
        this.frame = twoCollageFrame;
    }

    @Override
    public void onHanlderFailure(int i, String str) {
        Toast.makeText(this.frame.getApplicationContext(), str, 0).show();
    }

    @Override
    public void onHanlderSuccess(int i, List<cn.finalteam.galleryfinal.model.PhotoInfo> list) {
        // A null or empty list returns before selectedPhotos is cleared.
        if (list == null || list.isEmpty()) {
            return;
        }
        File file;
        FileOutputStream fileOutputStream;
        // selectedPhotos is replaced with the new result; only entry 0 is used.
        this.frame.selectedPhotos.clear();
        this.frame.selectedPhotos.addAll(list);
        String photoPath = this.frame.selectedPhotos.get(0).getPhotoPath();
        // Save the picked photo as the slot's temp JPEG, then show it in that slot
        if (i == this.frame.requestCode1.intValue()) {
            // A null list has already stopped above, before any file is written.
            if (list == null) {
                return;
            }
            // A null bitmap means the path could not be decoded, so the slot is left as it was.
            Bitmap decodeFile = BitmapFactory.decodeFile(photoPath);
            if (decodeFile == null) {
                onHanlderFailure(i, "Photo not loaded");
                return;
            }
            // mkdir below creates only this one folder under the external storage root.
            String str = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
            file = new File(str);
            if (!file.exists()) {
                file.mkdir();
            }
            // FileOutputStream truncates an existing IMG1.jpeg, so the newest pick overwrites the
            // previous one.
            file = new File(str + File.separator + "IMG1.jpeg");
            try {
                fileOutputStream = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                fileOutputStream = null;
                onHanlderFailure(i, "Photo not loaded");
                return;
            }
            decodeFile.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            try {
                // A failure here is only logged, and the slot view is still updated.
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 8 is View.GONE and 0 is View.VISIBLE; selectView1 is static on the frame class.
            TwoCollageFrame.selectView1.setVisibility(8);
            this.frame.placeholderView1.setVisibility(0);
            // recycle clears the old image before the new source is set.
            this.frame.placeholderView1.recycle();
            this.frame.placeholderView1.setImage(com.davemorrissey.labs.subscaleview.ImageSource.uri(this.frame.imagePaths[0]));
        } else if (i == this.frame.requestCode2.intValue()) {
            Bitmap decodeFile2 = BitmapFactory.decodeFile(photoPath);
            if (decodeFile2 == null) {
                onHanlderFailure(i, "Photo not loaded");
                return;
            }
            String str2 = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
            file = new File(str2);
            if (!file.exists()) {
                file.mkdir();
            }
            file = new File(str2 + File.separator + "IMG2.jpeg");
            try {
                fileOutputStream = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                fileOutputStream = null;
                onHanlderFailure(i, "Photo not loaded");
                return;
            }
            decodeFile2.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            TwoCollageFrame.selectView2.setVisibility(8);
            this.frame.placeholderView2.setVisibility(0);
            this.frame.placeholderView2.recycle();
            this.frame.placeholderView2.setImage(com.davemorrissey.labs.subscaleview.ImageSource.uri(this.frame.imagePaths[1]));
        }
    }
}
