package com.welberex.photoeditor.collage;

/**
 * Finishes SixCollageFrame when the alert invokes this callback.
 */
class SixCollageDialogDismissListener implements cn.pedant.SweetAlert.o.a_2 {

    final SixCollageFrame frame;

    SixCollageDialogDismissListener(SixCollageFrame frame) {
        this.frame = frame;
    }

    @Override
    public void a(cn.pedant.SweetAlert.o sweetAlertDialog) {
        frame.finish();
    }
}
