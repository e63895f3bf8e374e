/*
 * Reacts to load events of the frame's scale image view, reaching the frame through the holder.
 * When the image is ready it fills the preview with a blurred copy of the image, stops both
 * loading spinners, hides the loading view, loads the ad and shows the preview. The loaded,
 * preview-error and tile-error events do nothing.
 */
package com.welberex.photoeditor.pip;

import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

class ImageLoadListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {
    final PIPFrame.ImageHolder holder;

    ImageLoadListener(PIPFrame.ImageHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onImageLoaded() {
    }

    @Override
    public void onReady() {
        RequestCreator request = Picasso.with(holder.frame.getApplicationContext()).load(new File(holder.frame.imagePath));

        request.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(holder.frame.getApplicationContext(), 5, 5));
        // NO_CACHE makes Picasso skip its memory cache for this load, so the image is read from
        // the file again.
        request.memoryPolicy(MemoryPolicy.NO_CACHE);
        request.into(holder.frame.preview);
        // A photo that fails to load ends the loading the same way (onImageLoadError).
        holder.frame.spinnerLeft.clearAnimation();
        holder.frame.spinnerRight.clearAnimation();
        holder.frame.loadingView.setVisibility(View.GONE);

        holder.frame.adView.loadAd();

        holder.frame.showPreview();
    }

    @Override
    public void onPreviewLoadError(Exception e) {
    }

    @Override
    public void onImageLoadError(Exception e) {
        onReady();
    }

    @Override
    public void onTileLoadError(Exception e) {
    }
}
