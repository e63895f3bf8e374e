/*
 * Closes the SixCollageFrame activity when the SweetAlertDialog button this listener is attached
 * to is pressed; the dialog itself is not dismissed here.
 */
package com.welberex.photoeditor.collage;

class SixCollageDialogDismissListener implements cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener {

    final SixCollageFrame frame;

    SixCollageDialogDismissListener(SixCollageFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(cn.pedant.SweetAlert.SweetAlertDialog sweetAlertDialog) {
        frame.finish();
    }
}
