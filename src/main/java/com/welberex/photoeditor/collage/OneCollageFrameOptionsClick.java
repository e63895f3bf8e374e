/*
 * Handles the five-entry options dialog of the one-photo frame by the index of the tapped entry.
 * Entry 0 sends the current image to FilterActivity, 1 reopens the single-photo picker, 2 redraws
 * the blur layer from the current image, 3 swaps the main image for the select-image view, and 4
 * rotates the main image by 90 degrees. Any other index returns at once.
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

import java.io.File;

class OneCollageFrameOptionsClick implements android.content.DialogInterface.OnClickListener
    {
        final OneCollageFrame frame;

        OneCollageFrameOptionsClick(OneCollageFrame instance)
        {
            frame = instance;
        }

        @Override
        public void onClick(DialogInterface dialoginterface, int i)
        {
            switch (i)
            {
            default:
                return;

            case 0:
                Intent i1 = new Intent(frame.getApplicationContext(), FilterActivity.class);
                i1.putExtra("image", frame.tempImagePath);
                Log.e("Path ONE", (new StringBuilder()).append("").append(frame.tempImagePath).toString());
                frame.startActivityForResult(i1, 11);
                return;

            case 1:
                frame.galleryConfig = (new CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader,frame.galleryTheme)).setFunctionConfig(frame.galleryOptions).setPauseOnScrollListener(new CollageOptions(false,true)).build();
                GalleryFinal.init(frame.galleryConfig);
                GalleryFinal.openGallerySingle(frame.requestCode, frame.galleryOptions, frame.galleryCallback);
                return;

            case 2:
                OneCollageFrame.blurImage.setImageDrawable(null);
                // The blur layer is emptied first, then filled from the file at tempImagePath
                // through a blur transformation with radius 5 and sampling 5.
                com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(frame.getApplicationContext()).load(new File(frame.tempImagePath));
                request.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(frame.getApplicationContext(),5, 5));
                // NO_CACHE skips Picasso's memory-cache lookup, so the blur is computed again from
                // the file instead of reusing an earlier bitmap.
                request.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE);
                request.into(OneCollageFrame.blurImage);
                return;

            case 3:
                frame.mainImage.setVisibility(View.GONE);
                OneCollageFrame.selectImage.setVisibility(View.VISIBLE);
                return;

            case 4:
                // For example, 180 becomes 270, and 270 wraps to 0.
                frame.mainImage.setOrientation((frame.mainImage.getOrientation() + 90) % 360);
                return;
            }
        }
    }
