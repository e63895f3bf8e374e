/*
 * Saves the composed three-frame collage when the dialog is confirmed. It captures
 * fullImageLayout, writes it as a JPEG under PIPCollage on external storage, asks the media
 * scanner to index the file, and then turns the same dialog into a success dialog. The success
 * dialog offers Share, handled by ThreeShareAfterSaveListener, or Not now, handled by
 * ThreeSaveDialogDismissListener. Any exception skips the dialog change and shows an "Image not
 * saved" toast.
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

class ThreeSaveImageDialogListener implements SweetAlertDialog.OnSweetClickListener {

	final ThreeCollageFrame frame;

	ThreeSaveImageDialogListener(ThreeCollageFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {
		try {
			// Sticker focus is cleared before the capture, so no sticker is focused when the view
			// is drawn.
			frame.clearStickerFocus();
			// Capture the composed view
			Bitmap currentImage = frame.captureView(frame.fullImageLayout);
			// Get current date
			Date date = new Date();
			// Generate unique name from date
			SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
			// Names have second resolution. Two saves in the same second produce the same path,
			// and opening the stream overwrites the earlier file.
			String formatDate = spf.format(date);
			// Folder in which the image will be created
			String imagePath = Environment.getExternalStorageDirectory()
					+ "/PIPCollage/" + formatDate + ".jpeg";
			FileOutputStream fos = null;
			// Creates the PIPCollage folder if it is missing. The result is ignored. If the folder
			// cannot be made, opening the stream below throws.
			new File(imagePath).getParentFile().mkdirs();
			try {
				fos = new FileOutputStream(imagePath);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// The exception is rethrown so the outer catch reports the failure and the dialog
				// is left unchanged.
				throw e;
			}
			// image compress
			currentImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			try {
				// A failed close is only printed, and the save is still reported as done.
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			File newfile = new File(imagePath);

			// Broadcasts a media scan request for the new file so it can be indexed.
			Intent mediaScanIntent = new Intent(
					"android.intent.action.MEDIA_SCANNER_SCAN_FILE");
			Uri contentUri = Uri.fromFile(newfile);
			mediaScanIntent.setData(contentUri);
			frame.sendBroadcast(mediaScanIntent);

			// Announce the saved image and offer to share it
			Toast.makeText(frame.getApplicationContext(),
					"Image Saved in " + newfile.getAbsolutePath(),
					Toast.LENGTH_LONG).show();
			// The dialog that started the save is reused, so its texts and listeners are replaced
			// rather than a new dialog being opened.
			sweetAlertDialog.setTitleText("Image Saved");
			sweetAlertDialog.setContentText("Share Image?");
			sweetAlertDialog.setConfirmText("Share");
			final String finalImagePath = imagePath;
			sweetAlertDialog.setConfirmClickListener(new ThreeShareAfterSaveListener(this, sweetAlertDialog, finalImagePath));
			sweetAlertDialog.setCancelText("Not now");
			sweetAlertDialog
					.setCancelClickListener(new ThreeSaveDialogDismissListener(this));
			// Switch to the success alert type
			sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

		} catch (Exception e) {
			// Any failure is printed and reported to the user.
			e.printStackTrace();
			// Reached on any exception, including the rethrown FileNotFoundException.
			Toast.makeText(frame.getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
		}
	}
}
