/*
 * Confirm-button handler for a SweetAlertDialog: a click closes the activity held in the frame
 * field of the owning SaveImageConfirmListener.
 */
package com.welberex.photoeditor.collage;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ActivityFinishDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final SaveImageConfirmListener owner;

    ActivityFinishDialogListener(SaveImageConfirmListener handler) {
        this.owner = handler;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.owner.frame.finish();
    }
}
