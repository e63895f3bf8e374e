/*
 * Saves the SixCollageFrame collage when this dialog button is pressed. It captures
 * fullImageLayout as a bitmap, writes it as a time-stamped JPEG, requests a media scan, and then
 * turns the same dialog into a success prompt offering Share or Not now. Any exception is caught
 * and reported with an "Image not saved" toast.
 */
package com.welberex.photoeditor.collage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

class SixCollageSaveDialogListener implements SweetAlertDialog.OnSweetClickListener {

    final SixCollageFrame frame;

    SixCollageSaveDialogListener(SixCollageFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {

        try {

            frame.clearStickerFocus();

            Bitmap bitmap = frame.captureView(frame.fullImageLayout);

            FileOutputStream fileOutputStream = null;
            Date now = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String formattedDate = simpleDateFormat.format(now);

            // Names follow the pattern yyyy-MM-dd_HH-mm-ss, so two saves within the same second
            // produce the same path, and the later file overwrites the earlier one.
            String imgPath = Environment.getExternalStorageDirectory() + "/PIPCollage/" + formattedDate + ".jpeg";

            // Creates the PIPCollage folder if it is absent; if that fails, opening the stream
            // below throws instead.
            new File(imgPath).getParentFile().mkdirs();
            try {
                fileOutputStream = new FileOutputStream(imgPath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // The exception is rethrown so the outer catch shows the failure toast, and the
                // dialog is not switched to success.
                throw e;
            }

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

            try {
                // A failure to close is only logged, so the save still counts as successful.
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            File file = new File(imgPath);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            frame.sendBroadcast(intent);

            Toast.makeText(frame.getApplicationContext(), "Image Saved in " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();

            // Offer to share the saved image or leave the screen
            sweetAlertDialog.setTitleText("Image Saved");
            sweetAlertDialog.setContentText("Share Image?");
            sweetAlertDialog.setConfirmText("Share");
            sweetAlertDialog.setConfirmClickListener(new SixCollageShareDialogListener(this, sweetAlertDialog, imgPath));
            sweetAlertDialog.setCancelText("Not now");
            sweetAlertDialog.setCancelClickListener(new SixCollageExitDialogListener(this));
            sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

        } catch (Exception e) {

            e.printStackTrace();
            Toast.makeText(frame.getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
        }

    }

}
