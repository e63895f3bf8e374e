/*
 * Runs when the save dialog is confirmed. It clears sticker focus on the one-photo frame, captures
 * fullImageLayout as a bitmap, and writes it as a JPEG at quality 100 to a file named by the
 * current time. It then asks the media scanner to index the file, shows the path in a toast, and
 * turns the same dialog into a success dialog that offers to share the file or skip. Any
 * exception, including a file that cannot be opened, ends in the "Image not saved" toast.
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

class OneCollageSaveListener implements SweetAlertDialog.OnSweetClickListener
    {
        final OneCollageFrame frame;

        OneCollageSaveListener(OneCollageFrame instance)
        {
            frame = instance;
        }

        @Override
        public void onClick(SweetAlertDialog sweetAlertDialog)
        {
            try
            {
                frame.clearStickerFocus();
                Bitmap bitmap = frame.captureView(frame.fullImageLayout);
                Date date = new Date();
                // The name has one-second resolution, so two saves within the same second get the
                // same name, and the later write replaces the earlier file.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
                // The path is <external storage>/PIPCollage/<timestamp>.jpeg. The PIPCollage
                // folder is created when it is missing.
                String s = (new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/PIPCollage/").append(format.format(date)).append(".jpeg").toString();
                FileOutputStream fileoutputstream = null;
                new File(s).getParentFile().mkdirs();
                try
                {
                    fileoutputstream = new FileOutputStream(s);
                } catch (FileNotFoundException e)
                    {
                    e.printStackTrace();
                    // Rethrowing hands the failure to the outer catch, which shows the failure
                    // toast.
                    throw e;
                    }
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileoutputstream);
                try {
                        // A failed close is only logged, and the save is still reported as
                        // successful.
                        fileoutputstream.close();
                } catch (IOException e) {
                        e.printStackTrace();
                }
                File file = new File(s);
                // The scan broadcast lets the device's media index pick up the new file so it
                // appears in gallery apps.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                frame.sendBroadcast(intent);
                Toast.makeText(frame.getApplicationContext(),(new StringBuilder()).append("Image Saved in ").append(file.getAbsolutePath()).toString(), Toast.LENGTH_LONG).show();
                sweetAlertDialog.setTitleText("Image Saved");
                sweetAlertDialog.setContentText("Share Image?");
                sweetAlertDialog.setConfirmText("Share");
                // The share listener receives the saved path s; cancelling goes to
                // OneCollageSaveExitDialogListener.
                sweetAlertDialog.setConfirmClickListener(new ShareDialogListener(this,sweetAlertDialog,s));
                sweetAlertDialog.setCancelText("Not now");
                sweetAlertDialog.setCancelClickListener(new OneCollageSaveExitDialogListener(this));
                sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                return;
            }
            catch (Exception exception)
            {
                // Any failure is logged and reported, and the dialog keeps its previous contents.
                exception.printStackTrace();
                Toast.makeText(frame.getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
            }
        }


    }
