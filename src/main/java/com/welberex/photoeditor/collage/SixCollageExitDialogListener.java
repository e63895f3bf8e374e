/*
 * Cancel-button callback for the post-save dialog built by SixCollageSaveDialogListener; it
 * finishes the SixCollageFrame reached through that listener, so choosing Not now closes the
 * screen.
 */
package com.welberex.photoeditor.collage;

import cn.pedant.SweetAlert.SweetAlertDialog;

class SixCollageExitDialogListener implements SweetAlertDialog.OnSweetClickListener {

    final SixCollageSaveDialogListener saveListener;

    SixCollageExitDialogListener(SixCollageSaveDialogListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {

        saveListener.frame.finish();
    }

}
