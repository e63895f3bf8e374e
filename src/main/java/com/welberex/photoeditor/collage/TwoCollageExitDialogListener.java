package com.welberex.photoeditor.collage;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Confirm action for a SweetAlertDialog that ends the TwoCollageFrame activity by calling finish
 * on it, whatever dialog is passed in.
 */
class TwoCollageExitDialogListener implements SweetAlertDialog.OnSweetClickListener {
        final TwoCollageFrame frame;

        TwoCollageExitDialogListener(TwoCollageFrame frame) {
            this.frame = frame;
        }

        @Override
		public void onClick(SweetAlertDialog dialog) {
            this.frame.finish();
        }
    }
