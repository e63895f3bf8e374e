/*
 * Runs after a save: it cancels the saved-image dialog, starts ShareActivitySingle with the saved
 * file's path, and then finishes the frame reached through SaveImageConfirmListener2.
 */
package com.welberex.photoeditor.collage;

import android.content.Intent;

import com.welberex.photoeditor.ShareActivitySingle;

import cn.pedant.SweetAlert.SweetAlertDialog;

class FourShareAfterSaveListener implements SweetAlertDialog.OnSweetClickListener {

	final SaveImageConfirmListener2 outer;
	final SweetAlertDialog dialog;
	final String imagePath;

	FourShareAfterSaveListener(SaveImageConfirmListener2 outerInstance, SweetAlertDialog dialog, String imagePath) {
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
		System.out.println("kkkkkkkkkkkImage----->" + outer.frame.bannerAd);
		// Uses the same "ImagePath" extra key as ThreeShareAfterSaveListener.
		intent2.putExtra("ImagePath", imagePath);
		outer.frame.startActivity(intent2);
		// The frame is finished after the share activity starts, so going back does not return to
		// the editor.
		outer.frame.finish();
	}
}
