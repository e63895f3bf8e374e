/*
 * Dialog button handler that closes FourCollageFrame when the button is pressed.
 */
package com.welberex.photoeditor.collage;

import cn.pedant.SweetAlert.SweetAlertDialog;

class FourCollageDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final FourCollageFrame frame;

    FourCollageDialogListener(FourCollageFrame fourCollageFrame) {
        this.frame = fourCollageFrame;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.frame.finish();
    }
}
