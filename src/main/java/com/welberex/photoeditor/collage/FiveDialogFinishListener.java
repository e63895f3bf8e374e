/*
 * Ends the five-frame collage screen by calling finish on its frame when the SweetAlert dialog
 * button it is registered on is clicked.
 */
package com.welberex.photoeditor.collage;

import cn.pedant.SweetAlert.SweetAlertDialog;

class FiveDialogFinishListener implements SweetAlertDialog.OnSweetClickListener {

	final FiveCollageFrame frame;

	FiveDialogFinishListener(FiveCollageFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {
		frame.finish();
	}
}
