/*
 * Handles the Share button of the post-save dialog. It cancels the dialog, starts
 * ShareActivitySingle with the saved file path in the ImagePath extra, and then finishes the
 * collage activity held by SaveCollageListener.
 */
package com.welberex.photoeditor.collage;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.welberex.photoeditor.ShareActivitySingle;

class ShareConfirmListener implements SweetAlertDialog.OnSweetClickListener {
	final SweetAlertDialog dialog;
	final String path;
	final SaveCollageListener owner;

	ShareConfirmListener(SaveCollageListener listener, SweetAlertDialog sweetAlertDialog, String str) {
		this.owner = listener;
		this.dialog = sweetAlertDialog;
		this.path = str;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {
		this.dialog.cancel();
		Intent i = new Intent(this.owner.frame.getApplicationContext(), ShareActivitySingle.class);
		i.putExtra("ImagePath", this.path);
		this.owner.frame.startActivity(i);
		// finish runs after startActivity, so Back from the share screen does not return to the
		// collage editor.
		this.owner.frame.finish();
	}
}
