/*
 * Handles a single-photo pick for one of FiveCollageFrame's five image slots. The request code
 * given to onHanlderSuccess is matched against stepValue1 to stepValue5 to choose the slot. The
 * picked file is decoded and written back as a quality-100 JPEG named IMG1 to IMG5 in a
 * .pipcollagetemp folder under the external storage root. The slot's static placeholder is then
 * hidden and its SubsamplingScaleImageView is cleared, shown and loaded from the frame's
 * savedImagePaths entry for that slot. A decode or file-open failure goes through
 * onHanlderFailure, which shows a toast.
 */
package com.welberex.photoeditor.collage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.Toast;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.GalleryFinal;

class FiveCollageGalleryCallback implements GalleryFinal.OnHanlderResultCallback {
    final FiveCollageFrame frame;

    FiveCollageGalleryCallback(FiveCollageFrame fiveCollageFrame) {
        this.frame = fiveCollageFrame;
    }

    @Override
    public void onHanlderFailure(int i, String str) {
        // Shows the message as a short toast (duration 0 is LENGTH_SHORT). The request code is not
        // used.
        Toast.makeText(this.frame.getApplicationContext(), str, 0).show();
    }

    @Override
    public void onHanlderSuccess(int position, List<PhotoInfo> list) {
        // A null or empty result returns before pendingItems is touched, so the previous pick is
        // kept.
        if (list == null || list.isEmpty()) {
            return;
        }
        String path;
        // pendingItems is replaced, not appended.
        this.frame.pendingItems.clear();
        this.frame.pendingItems.addAll(list);
        // Only the first photo is used, even if the picker returned several.
        String selectedImagePath = this.frame.pendingItems.get(0).getPhotoPath();
        // These two locals are set by whichever branch matches and are read once, after the chain.
        SubsamplingScaleImageView subsamplingScaleImageView;
        String str;
        // The request code picks the slot. For example, a code equal to stepValue3 writes
        // IMG3.jpeg, hides selectImage3, shows imageSlot3 and loads savedImagePaths[2]. The five
        // branches differ only in these names and in the array index, which is the slot number
        // minus one.
        if (position == this.frame.stepValue1.intValue()) {
            if (list != null) {
                // decodeFile returns null for a file it cannot decode, and the pick is then refused
                // with a toast.
                Bitmap decodeFile = BitmapFactory.decodeFile(selectedImagePath);
                if (decodeFile == null) {
                    // Passing position sends a decode failure down the same toast path as a picker
                    // failure. pendingItems has already been replaced and is not restored.
                    onHanlderFailure(position, "Photo not loaded");
                    return;
                }
                // The folder name starts with a dot, and mkdir creates only this single level
                // under the external storage root.
                path = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdir();
                }
                // Each slot has a fixed file name, so a new pick for the same slot overwrites the
                // earlier file.
                File file2 = new File(path + File.separator + "IMG1.jpeg");
                FileOutputStream fileOutputStream = null;
                try {
                    // If opening fails, the exception is printed and the pick is refused with a
                    // toast.
                    fileOutputStream = new FileOutputStream(file2);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    onHanlderFailure(position, "Photo not loaded");
                    return;
                }
                // Quality 100 is the highest JPEG setting. The boolean that compress returns is
                // not checked.
                decodeFile.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                // A failure to close is only printed, and the slot is still updated.
                try {
                    fileOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                // The placeholder is a static field on FiveCollageFrame, while the image view is
                // an instance field.
                FiveCollageFrame.selectImage1.setVisibility(8);
                this.frame.imageSlot1.setVisibility(0);
                // recycle drops the previous image and its tiles before the new source is set
                // after the chain.
                this.frame.imageSlot1.recycle();
                subsamplingScaleImageView = this.frame.imageSlot1;
                str = this.frame.savedImagePaths[0];
            } else {
                return;
            }
        } else if (position == this.frame.stepValue2.intValue()) {
            if (list != null) {
                Bitmap decodeFile = BitmapFactory.decodeFile(selectedImagePath);
                if (decodeFile == null) {
                    onHanlderFailure(position, "Photo not loaded");
                    return;
                }
                path = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdir();
                }
                File file2 = new File(path + File.separator + "IMG2.jpeg");
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file2);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    onHanlderFailure(position, "Photo not loaded");
                    return;
                }
                decodeFile.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                try {
                    fileOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                FiveCollageFrame.selectImage2.setVisibility(8);
                this.frame.imageSlot2.setVisibility(0);
                this.frame.imageSlot2.recycle();
                subsamplingScaleImageView = this.frame.imageSlot2;
                str = this.frame.savedImagePaths[1];
            } else {
                return;
            }
        } else if (position == this.frame.stepValue3.intValue()) {
            if (list != null) {
                Bitmap decodeFile = BitmapFactory.decodeFile(selectedImagePath);
                if (decodeFile == null) {
                    onHanlderFailure(position, "Photo not loaded");
                    return;
                }
                path = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdir();
                }
                File file2 = new File(path + File.separator + "IMG3.jpeg");
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file2);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    onHanlderFailure(position, "Photo not loaded");
                    return;
                }
                decodeFile.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                try {
                    fileOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                FiveCollageFrame.selectImage3.setVisibility(8);
                this.frame.imageSlot3.setVisibility(0);
                this.frame.imageSlot3.recycle();
                subsamplingScaleImageView = this.frame.imageSlot3;
                str = this.frame.savedImagePaths[2];
            } else {
                return;
            }
        } else if (position == this.frame.stepValue4.intValue()) {
            if (list != null) {
                Bitmap decodeFile = BitmapFactory.decodeFile(selectedImagePath);
                if (decodeFile == null) {
                    onHanlderFailure(position, "Photo not loaded");
                    return;
                }
                path = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdir();
                }
                File file2 = new File(path + File.separator + "IMG4.jpeg");
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file2);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    onHanlderFailure(position, "Photo not loaded");
                    return;
                }
                decodeFile.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                try {
                    fileOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                FiveCollageFrame.selectImage4.setVisibility(8);
                this.frame.imageSlot4.setVisibility(0);
                this.frame.imageSlot4.recycle();
                subsamplingScaleImageView = this.frame.imageSlot4;
                str = this.frame.savedImagePaths[3];
            } else {
                return;
            }
        } else if (position != this.frame.stepValue5.intValue()) {
            return;
        } else {
            if (list != null) {
                Bitmap decodeFile = BitmapFactory.decodeFile(selectedImagePath);
                if (decodeFile == null) {
                    onHanlderFailure(position, "Photo not loaded");
                    return;
                }
                path = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdir();
                }
                File file2 = new File(path + File.separator + "IMG5.jpeg");
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file2);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    onHanlderFailure(position, "Photo not loaded");
                    return;
                }
                decodeFile.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                try {
                    fileOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                FiveCollageFrame.selectImage5.setVisibility(8);
                this.frame.imageSlot5.setVisibility(0);
                this.frame.imageSlot5.recycle();
                subsamplingScaleImageView = this.frame.imageSlot5;
                str = this.frame.savedImagePaths[4];
            } else {
                return;
            }
        }
        // Runs for the one matched slot only. The stored path string is turned into an ImageSource
        // here.
        subsamplingScaleImageView.setImage(ImageSource.uri(str));
    }
}
