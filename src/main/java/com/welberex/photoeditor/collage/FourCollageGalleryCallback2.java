/*
 * Receives the GalleryFinal picker result for the four-image collage and puts the chosen photo
 * into one of its four slots. The request code passed back by the picker selects the slot by
 * matching it against the frame's firstValue to fourthValue. The first picked photo is decoded,
 * written as a full-quality JPEG into the hidden .pipcollagetemp folder on external storage, and
 * then the slot's placeholder is hidden and its image view is reloaded from the frame's
 * tempImagePaths entry. Any decode or file-open failure goes through onHanlderFailure, which shows
 * the message as a toast and leaves the slot unchanged.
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

class FourCollageGalleryCallback2 implements cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback {

    /**
     * Frame whose shared photoItems list, slot views and request-code values this callback reads
     * and updates.
     */
    final FourCollageFrame frame;

    FourCollageGalleryCallback2(FourCollageFrame fourCollageFrame) {
        this.frame = fourCollageFrame;
    }

    @Override
    public void onHanlderFailure(int i, String str) {
        // A duration of 0 is Toast.LENGTH_SHORT; the success path also reports its own decode and
        // file errors through this method.
        Toast.makeText(this.frame.getApplicationContext(), str, 0).show();
    }

    @Override
    public void onHanlderSuccess(int i, List<cn.finalteam.galleryfinal.model.PhotoInfo> list) {
        File file;
        FileOutputStream fileOutputStream;
        // A null or empty result returns here, before photoItems is cleared, so the previous
        // selection survives.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The frame's photoItems list is replaced with the new result, but only its first entry is
        // used below.
        this.frame.photoItems.clear();
        this.frame.photoItems.addAll(list);
        String photoPath = this.frame.photoItems.get(0).getPhotoPath();
        // Save the picked photo as the slot's temp JPEG, then show it in that slot
        if (i == this.frame.firstValue.intValue()) {
            // A null list has already stopped at the top, before any file is written.
            if (list == null) {
                return;
            }
            // decodeFile returns null when the path cannot be read or decoded, so no temp file is
            // written in that case.
            Bitmap decodeFile = BitmapFactory.decodeFile(photoPath);
            if (decodeFile == null) {
                onHanlderFailure(i, "Photo not loaded");
                return;
            }
            // The folder sits at the root of external storage, and mkdir creates only this last
            // level.
            String str = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
            file = new File(str);
            if (!file.exists()) {
                file.mkdir();
            }
            // Opening a FileOutputStream truncates any earlier IMG1.jpeg, so each new pick for
            // slot 1 replaces the last one.
            file = new File(str + File.separator + "IMG1.jpeg");
            try {
                fileOutputStream = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                fileOutputStream = null;
                onHanlderFailure(i, "Photo not loaded");
                return;
            }
            // Quality 100 is the highest JPEG setting; this step always re-encodes, even if the
            // source already was a JPEG.
            decodeFile.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            try {
                // A close failure is only logged, so the slot is still updated afterwards.
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // setVisibility(8) is View.GONE and 0 is View.VISIBLE: the picker placeholder is
            // hidden and the image view is shown.
            FourCollageFrame.selectImage1.setVisibility(8);
            this.frame.mainImage1.setVisibility(0);
            // recycle clears the view's previous image before a new source is set on the same
            // view.
            this.frame.mainImage1.recycle();
            this.frame.mainImage1.setImage(com.davemorrissey.labs.subscaleview.ImageSource.uri(this.frame.tempImagePaths[0]));
        } else if (i == this.frame.secondValue.intValue()) {
            if (list == null) {
                return;
            }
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
            FourCollageFrame.selectImage2.setVisibility(8);
            this.frame.mainImage2.setVisibility(0);
            this.frame.mainImage2.recycle();
            this.frame.mainImage2.setImage(com.davemorrissey.labs.subscaleview.ImageSource.uri(this.frame.tempImagePaths[1]));
        } else if (i == this.frame.thirdValue.intValue()) {
            if (list == null) {
                return;
            }
            Bitmap decodeFile3 = BitmapFactory.decodeFile(photoPath);
            if (decodeFile3 == null) {
                onHanlderFailure(i, "Photo not loaded");
                return;
            }
            String str3 = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
            file = new File(str3);
            if (!file.exists()) {
                file.mkdir();
            }
            file = new File(str3 + File.separator + "IMG3.jpeg");
            try {
                fileOutputStream = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                fileOutputStream = null;
                onHanlderFailure(i, "Photo not loaded");
                return;
            }
            decodeFile3.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FourCollageFrame.selectImage3.setVisibility(8);
            this.frame.mainImage3.setVisibility(0);
            this.frame.mainImage3.recycle();
            this.frame.mainImage3.setImage(com.davemorrissey.labs.subscaleview.ImageSource.uri(this.frame.tempImagePaths[2]));
        } else if (i == this.frame.fourthValue.intValue()) {
            if (list == null) {
                return;
            }
            Bitmap decodeFile4 = BitmapFactory.decodeFile(photoPath);
            if (decodeFile4 == null) {
                onHanlderFailure(i, "Photo not loaded");
                return;
            }
            String str4 = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
            file = new File(str4);
            if (!file.exists()) {
                file.mkdir();
            }
            file = new File(str4 + File.separator + "IMG4.jpeg");
            try {
                fileOutputStream = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                fileOutputStream = null;
                onHanlderFailure(i, "Photo not loaded");
                return;
            }
            decodeFile4.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FourCollageFrame.selectImage4.setVisibility(8);
            this.frame.mainImage4.setVisibility(0);
            this.frame.mainImage4.recycle();
            this.frame.mainImage4.setImage(com.davemorrissey.labs.subscaleview.ImageSource.uri(this.frame.tempImagePaths[3]));
        }
    }
}
