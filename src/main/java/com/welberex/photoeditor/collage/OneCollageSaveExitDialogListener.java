/*
 * Dialog button callback reached through a OneCollageSaveListener; it finishes the activity held
 * in that listener's frame field.
 */
package com.welberex.photoeditor.collage;

import cn.pedant.SweetAlert.SweetAlertDialog;

class OneCollageSaveExitDialogListener implements SweetAlertDialog.OnSweetClickListener {

    final OneCollageSaveListener owner;

    OneCollageSaveExitDialogListener(OneCollageSaveListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {

        owner.frame.finish();
    }

}
