/*
 * Acts on one collage slot of a SixCollageFrame when a row in its options list is chosen, with the
 * slot fixed at construction by index. The chosen row picks the action: open FilterActivity on the
 * slot's temporary image, pick a replacement through GalleryFinal, blur that image into the shared
 * background view, hide the slot's image in favour of its select icon, or rotate it. Index values
 * outside 0 to 5 fall through every branch except rotation, which forwards any index to the frame.
 */
package com.welberex.photoeditor.collage;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.welberex.photoeditor.edit.FilterActivity;
import com.welberex.photoeditor.gallery.CollageOptions;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

class SixCollageMenuClickListener implements DialogInterface.OnClickListener {

    /**
     * Owning activity; it supplies the temporary paths, views, gallery settings and result
     * callbacks that every action uses.
     */
    final SixCollageFrame frame;
    /**
     * Slot position from 0 to 5; in each action it selects the tempPaths entry, request code,
     * marker and views to use.
     */
    final int index;

    /**
     * One listener is built per slot, so the same dialog rows act on different slots depending on
     * the index given here.
     */
    SixCollageMenuClickListener(SixCollageFrame frame, int index){
        this.frame = frame;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {

        // item is the position of the tapped row in the list dialog; positions other than 0 to 4
        // match no case and do nothing.
        switch (item) {
            // Filter: the request code is 11 plus the slot index, so for index 3 tempPaths[3] is
            // sent and the result comes back to the frame as request code 14.
            case 0:

                // The slot chain is a plain if/else on index; exactly one branch runs for 0 to 5
                // and none runs for any other value.
                if (index == 0) {

                    // FilterActivity receives the slot's temporary image path under the extra key
                    // "image".
                    Intent myIntent = new Intent(frame.getApplicationContext(), FilterActivity.class);
                    myIntent.putExtra("image", frame.tempPaths[0]);
                    // startActivityForResult routes FilterActivity's result to the frame's
                    // onActivityResult with this code.
                    frame.startActivityForResult(myIntent, 11);

                } else if (index == 1) {

                    Intent myIntent = new Intent(frame.getApplicationContext(), FilterActivity.class);
                    myIntent.putExtra("image", frame.tempPaths[1]);
                    frame.startActivityForResult(myIntent, 12);

                } else if (index == 2) {

                    Intent myIntent = new Intent(frame.getApplicationContext(), FilterActivity.class);
                    myIntent.putExtra("image", frame.tempPaths[2]);
                    frame.startActivityForResult(myIntent, 13);

                } else if (index == 3) {

                    Intent myIntent = new Intent(frame.getApplicationContext(), FilterActivity.class);
                    myIntent.putExtra("image", frame.tempPaths[3]);
                    frame.startActivityForResult(myIntent, 14);

                } else if (index == 4) {

                    Intent myIntent = new Intent(frame.getApplicationContext(), FilterActivity.class);
                    myIntent.putExtra("image", frame.tempPaths[4]);
                    frame.startActivityForResult(myIntent, 15);

                } else if (index == 5) {

                    // Index 5 gives request code 16, the top of the 11 to 16 range this action
                    // uses.
                    Intent myIntent = new Intent(frame.getApplicationContext(), FilterActivity.class);
                    myIntent.putExtra("image", frame.tempPaths[5]);
                    frame.startActivityForResult(myIntent, 16);
                }

                break;

            // Replace: each branch rebuilds and installs the GalleryFinal configuration exactly as
            // SixCollageClickListener does, then opens a single-photo picker.
            case 1:

                if (index == 0) {

                    // A new CollageOptions is created on each selection and installed as the
                    // gallery's pause-on-scroll listener.
                    CollageOptions collageOptions = new CollageOptions(false, true);

                    CoreConfig.Builder builder = new CoreConfig.Builder(frame.getApplicationContext(),
                            frame.imageLoader, frame.themeConfig);
                    builder.setFunctionConfig(frame.featureConfig);
                    builder.setPauseOnScrollListener(collageOptions);
                    // galleryConfig on the frame is overwritten here, so it then holds the
                    // configuration of the picker being opened.
                    frame.galleryConfig = builder.build();
                    // Initialisation comes before opening so the picker uses the configuration
                    // just built rather than an earlier one.
                    GalleryFinal.init(frame.galleryConfig);

                    // marker1 to marker6 are the request codes for index 0 to 5; GalleryFinal
                    // passes the code back to photoListener along with the result.
                    GalleryFinal.openGallerySingle(frame.marker1, frame.featureConfig, frame.photoListener);

                } else if (index == 1) {

                    CollageOptions collageOptions = new CollageOptions(false, true);

                    CoreConfig.Builder builder = new CoreConfig.Builder(frame.getApplicationContext(),
                            frame.imageLoader, frame.themeConfig);
                    builder.setFunctionConfig(frame.featureConfig);
                    builder.setPauseOnScrollListener(collageOptions);
                    frame.galleryConfig = builder.build();
                    GalleryFinal.init(frame.galleryConfig);

                    // Index 1 uses marker2; the marker names are one higher than the index
                    // throughout.
                    GalleryFinal.openGallerySingle(frame.marker2, frame.featureConfig, frame.photoListener);

                } else if (index == 2) {

                    CollageOptions collageOptions = new CollageOptions(false, true);

                    CoreConfig.Builder builder = new CoreConfig.Builder(frame.getApplicationContext(),
                            frame.imageLoader, frame.themeConfig);
                    builder.setFunctionConfig(frame.featureConfig);
                    builder.setPauseOnScrollListener(collageOptions);
                    frame.galleryConfig = builder.build();
                    GalleryFinal.init(frame.galleryConfig);

                    GalleryFinal.openGallerySingle(frame.marker3, frame.featureConfig, frame.photoListener);

                } else if (index == 3) {

                    CollageOptions collageOptions = new CollageOptions(false, true);

                    CoreConfig.Builder builder = new CoreConfig.Builder(frame.getApplicationContext(),
                            frame.imageLoader, frame.themeConfig);
                    builder.setFunctionConfig(frame.featureConfig);
                    builder.setPauseOnScrollListener(collageOptions);
                    frame.galleryConfig = builder.build();
                    GalleryFinal.init(frame.galleryConfig);

                    GalleryFinal.openGallerySingle(frame.marker4, frame.featureConfig, frame.photoListener);

                } else if (index == 4) {

                    CollageOptions collageOptions = new CollageOptions(false, true);

                    CoreConfig.Builder builder = new CoreConfig.Builder(frame.getApplicationContext(),
                            frame.imageLoader, frame.themeConfig);
                    builder.setFunctionConfig(frame.featureConfig);
                    builder.setPauseOnScrollListener(collageOptions);
                    frame.galleryConfig = builder.build();
                    GalleryFinal.init(frame.galleryConfig);

                    GalleryFinal.openGallerySingle(frame.marker5, frame.featureConfig, frame.photoListener);

                } else if (index == 5) {

                    CollageOptions collageOptions = new CollageOptions(false, true);

                    CoreConfig.Builder builder = new CoreConfig.Builder(frame.getApplicationContext(),
                            frame.imageLoader, frame.themeConfig);
                    builder.setFunctionConfig(frame.featureConfig);
                    builder.setPauseOnScrollListener(collageOptions);
                    frame.galleryConfig = builder.build();
                    GalleryFinal.init(frame.galleryConfig);

                    GalleryFinal.openGallerySingle(frame.marker6, frame.featureConfig, frame.photoListener);
                }

                break;

            case 2:

                // Show the chosen image blurred in the background, bypassing the cache
                if (index == 0) {

                    SixCollageFrame.blurImage.setImageDrawable(null);
                    RequestCreator one = Picasso.with(frame.getApplicationContext()).load(new File(frame.tempPaths[0]));
                    // BlurTransformation gets a radius of 5 and a sampling factor of 5, so the
                    // image is scaled down by 5 before blurring; all six slots use the same
                    // values.
                    one.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(frame.getApplicationContext(), 5, 5));
                    // NO_CACHE makes Picasso skip its memory-cache lookup, so the file is decoded
                    // from disk again even if this path was loaded before.
                    one.memoryPolicy(MemoryPolicy.NO_CACHE);
                    // The result is drawn into the static blurImage view, which all slots and all
                    // listener instances share.
                    one.into(SixCollageFrame.blurImage);

                } else if (index == 1) {

                    // Each slot branch differs only in which tempPaths entry is loaded.
                    SixCollageFrame.blurImage.setImageDrawable(null);
                    RequestCreator one = Picasso.with(frame.getApplicationContext()).load(new File(frame.tempPaths[1]));
                    one.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(frame.getApplicationContext(), 5, 5));
                    one.memoryPolicy(MemoryPolicy.NO_CACHE);
                    one.into(SixCollageFrame.blurImage);

                } else if (index == 2) {

                    SixCollageFrame.blurImage.setImageDrawable(null);
                    RequestCreator one = Picasso.with(frame.getApplicationContext()).load(new File(frame.tempPaths[2]));
                    one.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(frame.getApplicationContext(), 5, 5));
                    one.memoryPolicy(MemoryPolicy.NO_CACHE);
                    one.into(SixCollageFrame.blurImage);

                } else if (index == 3) {

                    SixCollageFrame.blurImage.setImageDrawable(null);
                    RequestCreator one = Picasso.with(frame.getApplicationContext()).load(new File(frame.tempPaths[3]));
                    one.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(frame.getApplicationContext(), 5, 5));
                    one.memoryPolicy(MemoryPolicy.NO_CACHE);
                    one.into(SixCollageFrame.blurImage);

                } else if (index == 4) {

                    SixCollageFrame.blurImage.setImageDrawable(null);
                    RequestCreator one = Picasso.with(frame.getApplicationContext()).load(new File(frame.tempPaths[4]));
                    one.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(frame.getApplicationContext(), 5, 5));
                    one.memoryPolicy(MemoryPolicy.NO_CACHE);
                    one.into(SixCollageFrame.blurImage);

                } else if (index == 5) {

                    SixCollageFrame.blurImage.setImageDrawable(null);
                    RequestCreator one = Picasso.with(frame.getApplicationContext()).load(new File(frame.tempPaths[5]));
                    one.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(frame.getApplicationContext(), 5, 5));
                    one.memoryPolicy(MemoryPolicy.NO_CACHE);
                    one.into(SixCollageFrame.blurImage);
                }

                break;

            // Hide: the slot's main image view is set to GONE and the frame's static select icon
            // for that slot is shown. The names are 1-based, so index 0 maps to mainImage1 and
            // selectIcon1.
            case 3:

                if (index == 0) {

                    frame.mainImage1.setVisibility(View.GONE);
                    SixCollageFrame.selectIcon1.setVisibility(View.VISIBLE);

                } else if (index == 1) {

                    frame.mainImage2.setVisibility(View.GONE);
                    SixCollageFrame.selectIcon2.setVisibility(View.VISIBLE);

                } else if (index == 2) {

                    frame.mainImage3.setVisibility(View.GONE);
                    SixCollageFrame.selectIcon3.setVisibility(View.VISIBLE);

                } else if (index == 3) {

                    frame.mainImage4.setVisibility(View.GONE);
                    SixCollageFrame.selectIcon4.setVisibility(View.VISIBLE);

                } else if (index == 4) {

                    frame.mainImage5.setVisibility(View.GONE);
                    SixCollageFrame.selectIcon5.setVisibility(View.VISIBLE);

                } else if (index == 5) {

                    frame.mainImage6.setVisibility(View.GONE);
                    SixCollageFrame.selectIcon6.setVisibility(View.VISIBLE);
                }

                break;

            // Rotate: this is the only action that passes index straight to the frame instead of
            // branching on it.
            case 4:

                frame.rotateImage(index);

                break;
        }
    }

}
