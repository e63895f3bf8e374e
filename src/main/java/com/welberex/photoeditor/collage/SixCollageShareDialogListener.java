/*
 * Share-button callback for the post-save dialog. It cancels the dialog captured at construction,
 * starts ShareActivitySingle with the saved path in the "ImagePath" extra, and finishes the
 * SixCollageFrame.
 */
package com.welberex.photoeditor.collage;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welberex.photoeditor.ShareActivitySingle;

class SixCollageShareDialogListener implements SweetAlertDialog.OnSweetClickListener {

    final SixCollageSaveDialogListener saveListener;
    final SweetAlertDialog dialog;
    final String imagePath;

    SixCollageShareDialogListener(SixCollageSaveDialogListener saveListener, SweetAlertDialog dialog, String imagePath) {
        this.saveListener = saveListener;
        this.dialog = dialog;
        this.imagePath = imagePath;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {

        // The stored dialog is cancelled rather than the callback argument; when
        // SixCollageSaveDialogListener wires this listener, both are the same dialog.
        dialog.cancel();

        Intent myIntent = new Intent(saveListener.frame.getApplicationContext(), ShareActivitySingle.class);
        myIntent.putExtra("ImagePath", imagePath);

        saveListener.frame.startActivity(myIntent);
        saveListener.frame.finish();

    }

}
