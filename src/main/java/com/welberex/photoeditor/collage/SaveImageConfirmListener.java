/*
 * Saves the finished four-image collage as a JPEG when the save dialog is confirmed, then reuses
 * the same dialog as a share prompt. The layout is captured to a bitmap and written to a
 * PIPCollage folder on external storage under a timestamp name precise to the second. The new file
 * is then announced to the media scanner. Any exception in these steps lands in the outer catch,
 * which shows an "Image not saved" toast.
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

class SaveImageConfirmListener implements SweetAlertDialog.OnSweetClickListener
{
	final FourCollageFrame frame;

	SaveImageConfirmListener(FourCollageFrame frame)
	{
		this.frame = frame;
	}
	@Override
	public void onClick(SweetAlertDialog sDialog)
	{
		try
		{
			frame.clearStickerFocus();
			Bitmap bitmap = frame.captureView(frame.fullImageLayout);
			Date date = new Date();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
			// Two saves within the same second get the same name, and the later write replaces the
			// earlier file.
			String targetLocation = Environment.getExternalStorageDirectory() + "/PIPCollage/" +dateFormat.format(date)+ ".jpeg";
			FileOutputStream fileOutputStream = null;
			new File(targetLocation).getParentFile().mkdirs();
			try
			{
				fileOutputStream = new FileOutputStream(targetLocation);
			} catch (FileNotFoundException e)
			{
				e.printStackTrace();
				// Rethrowing sends the failure to the outer catch, so no broadcast or success
				// dialog follows.
				throw e;
			}
			// Quality 100 is the highest JPEG setting.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100,fileOutputStream);
			try
			{
				fileOutputStream.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
			File file = new File(targetLocation);
			Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri contentUri = Uri.fromFile(file);
			mediaScannerIntent.setData(contentUri);
			// The scan broadcast lets media apps index the new file.
			frame.sendBroadcast(mediaScannerIntent);
			Toast.makeText(frame.getApplicationContext(),
					"Image Saved in " + file.getAbsolutePath(),
					Toast.LENGTH_LONG).show();
			// Turn the dialog into a share prompt for the saved image
			sDialog.setTitleText("Image Saved");
			sDialog.setContentText("Share Image?");
			sDialog.setConfirmText("Share");
			sDialog.setConfirmClickListener(new ShareDialogListener2(this,sDialog,targetLocation));
			sDialog.setCancelText("Not now");
			sDialog.setCancelClickListener(new ActivityFinishDialogListener(this));
			sDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
		} catch (Exception e)
		{
			e.printStackTrace();
			Toast.makeText(frame.getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
		}
	}
}
