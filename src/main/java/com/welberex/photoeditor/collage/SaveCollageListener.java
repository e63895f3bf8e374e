/*
 * Acts as the confirm action of TwoCollageFrame's save dialog. It renders captureLayout to a
 * bitmap, writes it as a JPEG named after the current time into a PIPCollage folder on external
 * storage, and asks the media scanner to index the file. It then turns the same dialog into a
 * success prompt whose Share and Not now buttons go to ShareConfirmListener and
 * TwoCollageCancelListener. Any exception raised along the way is logged and reported with an
 * "Image not saved" toast.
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

import cn.pedant.SweetAlert.SweetAlertDialog;

class SaveCollageListener implements SweetAlertDialog.OnSweetClickListener {
	final TwoCollageFrame frame;

	SaveCollageListener(TwoCollageFrame frame2) {
		this.frame = frame2;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlert) {
		try {
			// This runs before getViewBitmap, so the capture is taken after clearStickerFocus has
			// updated the view.
			this.frame.clearStickerFocus();
			Bitmap bitmap = this.frame.getViewBitmap(this.frame.captureLayout);
			Date now = new Date();
			// Timestamps have one-second resolution; two saves within the same second build the
			// same path, and FileOutputStream replaces the earlier file.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
			FileOutputStream output = null;
			String outputPath = Environment.getExternalStorageDirectory() + "/PIPCollage/" + sdf.format(now) + ".jpeg";
			// mkdirs creates the PIPCollage folder on the first save, and its result is not
			// checked; if the folder is missing, the open below throws FileNotFoundException.
			new File(outputPath).getParentFile().mkdirs();
			try {
				output = new FileOutputStream(outputPath);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// The exception is rethrown after logging, so the outer catch shows the failure
				// toast and the dialog is not switched to success.
				throw e;
			}
			// 100 is the top of the 0 to 100 quality range that Bitmap.compress accepts.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
			try {
				output.close();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
			File outputFile = new File(outputPath);
			// This broadcast asks the media scanner to index the new file so it shows up in other
			// apps.
			Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
			intent.setData(Uri.fromFile(outputFile));
			this.frame.sendBroadcast(intent);
			Toast.makeText(this.frame.getApplicationContext(), "Image Saved in " + outputFile.getAbsolutePath(), 1).show();
			sweetAlert.setTitleText("Image Saved");
			sweetAlert.setContentText("Share Image?");
			sweetAlert.setConfirmText("Share");
			// The share listener receives this dialog and the saved path, so it can close the
			// dialog and pass the path on.
			sweetAlert.setConfirmClickListener(new ShareConfirmListener(this, sweetAlert, outputPath));
			sweetAlert.setCancelText("Not now");
			sweetAlert.setCancelClickListener(new TwoCollageCancelListener(this));
			// changeAlertType restyles the open dialog as a success dialog instead of opening a
			// new one.
			sweetAlert.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
		} catch (Exception ex) {
			ex.printStackTrace();
			Toast.makeText(this.frame.getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
		}
	}
}
