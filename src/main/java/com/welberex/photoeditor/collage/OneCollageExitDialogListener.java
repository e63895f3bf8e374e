/*
 * SweetAlertDialog button callback that ends the owning OneCollageFrame activity with finish; it
 * does not dismiss the dialog itself.
 */
package com.welberex.photoeditor.collage;

import cn.pedant.SweetAlert.SweetAlertDialog;

class OneCollageExitDialogListener implements SweetAlertDialog.OnSweetClickListener {

    final OneCollageFrame frame;

    OneCollageExitDialogListener(OneCollageFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {

        frame.finish();
    }

}
