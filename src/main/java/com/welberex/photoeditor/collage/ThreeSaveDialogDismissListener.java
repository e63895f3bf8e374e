/*
 * Handles the "Not now" button of the saved-image dialog by finishing the three-frame screen,
 * reached through the ThreeSaveImageDialogListener that created it.
 */
package com.welberex.photoeditor.collage;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ThreeSaveDialogDismissListener implements SweetAlertDialog.OnSweetClickListener {

	final ThreeSaveImageDialogListener outer;

	ThreeSaveDialogDismissListener(ThreeSaveImageDialogListener outerInstance) {
		this.outer = outerInstance;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {
		outer.frame.finish();
	}
}
