/*
 * Handles the Not now button of the post-save dialog by finishing the TwoCollageFrame activity
 * held by SaveCollageListener.
 */
package com.welberex.photoeditor.collage;

import cn.pedant.SweetAlert.SweetAlertDialog;

class TwoCollageCancelListener implements SweetAlertDialog.OnSweetClickListener {
	final SaveCollageListener owner;

	TwoCollageCancelListener(SaveCollageListener listener2) {
		this.owner = listener2;
	}

	@Override
	public void onClick(SweetAlertDialog dialog) {
		this.owner.frame.finish();
	}
}
