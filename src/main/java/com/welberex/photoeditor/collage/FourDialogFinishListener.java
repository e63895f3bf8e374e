/*
 * Ends the collage screen when the SweetAlert dialog button is clicked, reaching that screen
 * through the frame field of the SaveImageConfirmListener2 it was built with.
 */
package com.welberex.photoeditor.collage;

import cn.pedant.SweetAlert.SweetAlertDialog;

class FourDialogFinishListener implements SweetAlertDialog.OnSweetClickListener {

	final SaveImageConfirmListener2 outer;

	FourDialogFinishListener(SaveImageConfirmListener2 outerInstance) {
		this.outer = outerInstance;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {
		outer.frame.finish();
	}
}
