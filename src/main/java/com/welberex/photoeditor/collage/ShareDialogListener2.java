/*
 * Dialog button handler used after an image is saved. It cancels the dialog it was built with,
 * opens ShareActivitySingle with the saved path under "ImagePath", then finishes the collage
 * activity.
 */
package com.welberex.photoeditor.collage;

import android.content.Intent;

import com.welberex.photoeditor.ShareActivitySingle;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ShareDialogListener2 implements SweetAlertDialog.OnSweetClickListener {
    final String imagePath;
    final SaveImageConfirmListener host;
    final SweetAlertDialog dialog;

    ShareDialogListener2(SaveImageConfirmListener handler, SweetAlertDialog sweetAlertDialog, String str) {
        this.host = handler;
        this.dialog = sweetAlertDialog;
        this.imagePath = str;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // The dialog stored at construction is cancelled, not the one passed to onClick.
        this.dialog.cancel();
        Intent intent = new Intent(this.host.frame.getApplicationContext(), ShareActivitySingle.class);
        intent.putExtra("ImagePath", this.imagePath);
        this.host.frame.startActivity(intent);
        // finish runs after startActivity, so this frame is removed once the share screen is
        // launched.
        this.host.frame.finish();
    }
}
