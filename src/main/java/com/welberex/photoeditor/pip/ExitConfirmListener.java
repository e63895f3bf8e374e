/*
 * Closes the PIPFrame activity by calling finish on it when the user confirms the SweetAlert
 * dialog.
 */
package com.welberex.photoeditor.pip;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ExitConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final PIPFrame frame;

    ExitConfirmListener(PIPFrame frame) {
        super();
        this.frame = frame;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        frame.finish();
    }
}
