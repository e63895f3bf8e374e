/*
 * Reacts to a dialog's confirm button by leaving the collage screen for the single-image share
 * screen. The saved collage's file path goes to that screen under the "ImagePath" extra.
 */
package com.welberex.photoeditor.collage;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.welberex.photoeditor.ShareActivitySingle;

class ShareDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final OneCollageSaveListener callbacks;
    final String frameImagePath;
    final SweetAlertDialog thankYouDialog;
    
    ShareDialogListener(final OneCollageSaveListener callbacks, final SweetAlertDialog thankYouDialog, final String frameImagePath) {
        this.callbacks = callbacks;
        this.thankYouDialog = thankYouDialog;
        this.frameImagePath = frameImagePath;
    }
    
    @Override
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
        // The thank-you dialog is cancelled before leaving, since finish() below ends the activity
        // that shows it.
        this.thankYouDialog.cancel();
        final Intent intent = new Intent(this.callbacks.frame.getApplicationContext(), ShareActivitySingle.class);
        intent.putExtra("ImagePath", this.frameImagePath);
        this.callbacks.frame.startActivity(intent);
        this.callbacks.frame.finish();
    }
}
