/*
 * Handles the four-entry edit dialog of the one-photo frame by the index of the tapped entry.
 * Entry 0 sends the current image to FilterActivity, 1 reopens the single-photo picker, 2 hides
 * the main image and shows the select-image view, and 3 rotates the main image by a quarter turn.
 * Indexes outside 0 to 3 do nothing.
 */
package com.welberex.photoeditor.collage;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.welberex.photoeditor.gallery.CollageOptions;
import com.welberex.photoeditor.edit.FilterActivity;
import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

class OneCollageFrameDialogClick implements DialogInterface.OnClickListener
    {
        final OneCollageFrame frame;

        OneCollageFrameDialogClick(OneCollageFrame instance)
        {
            frame = instance;
        }

        @Override
        public void onClick(DialogInterface dialoginterface, int i)
        {
            switch (i)
            {
            case 0:
                // The result comes back to the frame under request code 11.
                Intent i1 = new Intent(frame.getApplicationContext(), FilterActivity.class);
                i1.putExtra("image", frame.tempImagePath);
                Log.e("Path ONE", (new StringBuilder()).append("").append(frame.tempImagePath).toString());
                frame.startActivityForResult(i1, 11);
                break;
            case 1:
                frame.galleryConfig = (new CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.galleryTheme)).setFunctionConfig(frame.galleryOptions).setPauseOnScrollListener(new CollageOptions(false,true)).build();
                GalleryFinal.init(frame.galleryConfig);
                GalleryFinal.openGallerySingle(frame.requestCode, frame.galleryOptions, frame.galleryCallback);
                return;

            case 2:
                frame.mainImage.setVisibility(View.GONE);
                OneCollageFrame.selectImage.setVisibility(View.VISIBLE);
                return;

            case 3:
                // Adding 90 and taking the remainder keeps the angle within 0 to 270, so 270
                // becomes 0 rather than 360.
                frame.mainImage.setOrientation((frame.mainImage.getOrientation() + 90) % 360);
                return;
            }
        }
    }
