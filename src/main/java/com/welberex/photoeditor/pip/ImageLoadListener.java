package com.welberex.photoeditor.pip;

import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import e.e.a.C;
import e.e.a.J;
import e.e.a.x;

import java.io.File;

/**
 * Once the main image is ready, loads the blurred preview, stops the spinners and shows the
 * result.
 */
class ImageLoadListener implements SubsamplingScaleImageView.e_2 {
    final PIPFrame.ImageHolder holder;

    ImageLoadListener(PIPFrame.ImageHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void b() {
    }

    @Override
    public void a() {
        // This builds the same request as the dialog's reload option, so both previews match.
        J request = C.a(holder.frame.getApplicationContext()).a(new File(holder.frame.imagePath));

        request.a(new g.a.a.a.a_2(holder.frame.getApplicationContext(), 5, 5));
        request.a(x.NO_CACHE);
        request.a(holder.frame.preview);
        // The loading view hides only on success. The error callbacks are empty, so a failure
        // leaves it showing.
        holder.frame.spinnerLeft.clearAnimation();
        holder.frame.spinnerRight.clearAnimation();
        holder.frame.loadingView.setVisibility(View.GONE);

        holder.frame.adView.loadAd();

        holder.frame.showPreview();
    }

    @Override
    public void a(Exception e) {
    }

    @Override
    public void b(Exception e) {
    }

    @Override
    public void c(Exception e) {
    }
}
