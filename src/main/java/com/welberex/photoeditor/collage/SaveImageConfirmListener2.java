/*
 * Saves the five-image frame's composed layout as a JPEG, then turns the same dialog into a
 * success prompt that offers Share or Not now. The layout is captured to a bitmap, written under
 * PIPCollage in external storage with a timestamp name, and announced to the media scanner. Any
 * exception along the way ends in an "Image not saved" toast and leaves the dialog unchanged.
 */
package com.welberex.photoeditor.collage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

class SaveImageConfirmListener2 implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {
    final FiveCollageFrame frame;

    SaveImageConfirmListener2(FiveCollageFrame fiveCollageFrame) {
        frame = fiveCollageFrame;
    }

    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog) {
        try {
            frame.clearStickerFocus();
            Bitmap image = frame.captureView(frame.fullImageLayout);
            Date now = new Date();
            // The pattern yields names like year-month-day_hour-minute-second, so two saves within
            // one second share a file name and the later one overwrites the earlier.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String fileName = Environment.getExternalStorageDirectory() + "/PIPCollage/" + df.format(now) + ".jpeg";
            FileOutputStream out = null;
            // Creates the PIPCollage folder if it is absent. A failure here is not checked and
            // surfaces as the FileNotFoundException below.
            new File(fileName).getParentFile().mkdirs();
            try {
                out = new FileOutputStream(fileName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Rethrown so the outer catch reports the failed save.
                throw e;
            }
            image.compress(Bitmap.CompressFormat.JPEG, 100, out);
            try {
                out.close();
            } catch (IOException e) {
                // A close failure is only logged; the file is still scanned and reported as saved.
                e.printStackTrace();
            }
            File imageFile = new File(fileName);
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(imageFile));
            frame.sendBroadcast(intent);
            Toast.makeText(frame.getApplicationContext(),
                    "Image Saved in " + imageFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
            sweetAlertDialog.setTitleText("Image Saved");
            sweetAlertDialog.setContentText("Share Image?");
            sweetAlertDialog.setConfirmText("Share");
            sweetAlertDialog.setConfirmClickListener(new FourShareAfterSaveListener(this,sweetAlertDialog, fileName));
            sweetAlertDialog.setCancelText("Not now");
            sweetAlertDialog.setCancelClickListener(new FourDialogFinishListener(this));
            sweetAlertDialog.changeAlertType(cn.pedant.SweetAlert.SweetAlertDialog.SUCCESS_TYPE);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(frame.getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
        }
    }
}
