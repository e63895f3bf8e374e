/*
 * Ends the three-frame collage screen by calling finish on its frame when the SweetAlert dialog
 * button is clicked.
 */
package com.welberex.photoeditor.collage;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ThreeDialogFinishListener implements SweetAlertDialog.OnSweetClickListener {

	final ThreeCollageFrame frame;

	ThreeDialogFinishListener(ThreeCollageFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {
		frame.finish();
	}
}
