/*
 * Acts on the entry tapped in the frame's options dialog, where which is the entry index. Entries
 * 0 to 2 act only when the dialog was opened in mode 0: entry 0 opens FilterActivity with the
 * current image path, entry 1 opens a single-photo gallery pick with a freshly built gallery
 * config, and entry 2 blurs the preview. Entry 3 rotates the scale image view in any mode; other
 * entries do nothing.
 */
package com.welberex.photoeditor.pip;

import android.content.DialogInterface;
import android.content.Intent;

import com.welberex.photoeditor.edit.FilterActivity;
import com.welberex.photoeditor.gallery.CollageOptions;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

class DialogOptionListener implements DialogInterface.OnClickListener {
    final int option;
    final PIPFrame frame;

    DialogOptionListener(PIPFrame frame, int option) {
        super();
        this.frame = frame;
        this.option = option;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // open the filter screen
            case 0:
                if (option == 0) {
                    Intent i = new Intent(frame.getApplicationContext(), FilterActivity.class);
                    i.putExtra("image", frame.imagePath);
                    // Request code 11 is what the frame's activity result carries for this launch.
                    frame.startActivityForResult(i, 11);
                }
                break;
            // select another image from gallery
            case 1:
                if (option == 0) {
                    CoreConfig.Builder builder = new CoreConfig.Builder(frame.getApplicationContext(),
                            frame.imageLoader, frame.themeConfig);
                    builder.setFunctionConfig(frame.functionConfig);
                    builder.setPauseOnScrollListener(new CollageOptions(false, true));

                    // The built config is kept on the frame and passed to GalleryFinal.init before
                    // the gallery opens, so the pick uses this frame's loader, theme and function
                    // settings.
                    frame.galleryConfig = builder.build();
                    GalleryFinal.init(frame.galleryConfig);
                    GalleryFinal.openGallerySingle(frame.requestCode, frame.functionConfig, frame.eventListener);
                }
                break;
            // reload the preview blurred, bypassing the memory cache
            case 2:
                if (option == 0) {
                    // Clearing the drawable first leaves the preview empty until the blurred load
                    // completes.
                    frame.preview.setImageDrawable(null);
                    RequestCreator request = Picasso.with(frame.getApplicationContext()).load(new File(frame.imagePath));
                    request.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(frame.getApplicationContext(), 5, 5));
                    request.memoryPolicy(MemoryPolicy.NO_CACHE);
                    request.into(frame.preview);
                }
                break;
            // rotate image
            case 3:
                // Adds 90 degrees each time and wraps at 360, so an orientation of 270 becomes
                // (270 + 90) % 360 = 0.
                frame.scaleImageView.setOrientation((frame.scaleImageView.getOrientation() + 90) % 360);
                break;
        }
    }
}
