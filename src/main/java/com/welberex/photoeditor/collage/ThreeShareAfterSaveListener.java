/*
 * Handles Share on the saved-image dialog. It cancels the dialog, opens ShareActivitySingle with
 * the saved path under "ImagePath", and finishes the three-frame screen.
 */
package com.welberex.photoeditor.collage;

import android.content.Intent;

import com.welberex.photoeditor.ShareActivitySingle;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ThreeShareAfterSaveListener implements SweetAlertDialog.OnSweetClickListener {

	final ThreeSaveImageDialogListener outer;
	final SweetAlertDialog dialog;
	final String imagePath;

	ThreeShareAfterSaveListener(ThreeSaveImageDialogListener outerInstance, SweetAlertDialog dialog, String imagePath) {
		this.outer = outerInstance;
		this.dialog = dialog;
		this.imagePath = imagePath;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {
		dialog.cancel();
		Intent intent2 = new Intent(
				outer.frame.getApplicationContext(),
				ShareActivitySingle.class);
		intent2.putExtra("ImagePath", imagePath);
		outer.frame.startActivity(intent2);
		// The frame finishes after the share activity starts, so back does not return to the
		// editor.
		outer.frame.finish();
	}
}
