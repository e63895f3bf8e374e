/*
 * Handles the item chosen in a two-image collage slot's options dialog, in the variant that adds a
 * blur entry. Items 0 and 1 open FilterActivity (request code 10 or 11) or the GalleryFinal single
 * picker (requestCode1 or requestCode2) for the slot. Item 2 sets a blurred copy of the slot's
 * photo as the frame's static blurView background, item 3 empties the slot, and item 4 asks the
 * frame to rotate it. Other positions do nothing.
 */
package com.welberex.photoeditor.collage;

import android.content.DialogInterface;
import android.content.Intent;

import com.welberex.photoeditor.edit.FilterActivity;
import com.welberex.photoeditor.gallery.CollageOptions;

import java.io.File;

class TwoCollageMenuWithFilterClick implements DialogInterface.OnClickListener {
    /**
     * Slot the dialog belongs to; items 0, 1 and 3 treat any nonzero value as the second slot, but
     * item 2 uses it directly as an imagePaths index, so there it must be 0 or 1.
     */
    final int index;
    final TwoCollageFrame frame;

    TwoCollageMenuWithFilterClick(TwoCollageFrame twoCollageFrame, int i) {
        this.frame = twoCollageFrame;
        this.index = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:
                if (this.index == 0) {
                    // The first slot's filter request uses code 10, and any other slot uses 11.
                    this.frame.startActivityForResult(new Intent(this.frame.getApplicationContext(), FilterActivity.class).putExtra("image", this.frame.imagePaths[0]), 10);
                    return;
                } else {
                    this.frame.startActivityForResult(new Intent(this.frame.getApplicationContext(), FilterActivity.class).putExtra("image", this.frame.imagePaths[1]), 11);
                    return;
                }
            case 1:
                if (this.index == 0) {
                    // The config is rebuilt from the frame's imageLoader, themeConfig and
                    // functionConfig, then installed with init before the picker opens, because
                    // openGallerySingle depends on that config.
                    TwoCollageFrame twoCollageFrame = this.frame;
                    cn.finalteam.galleryfinal.CoreConfig.Builder builder = new cn.finalteam.galleryfinal.CoreConfig.Builder(this.frame.getApplicationContext(), this.frame.imageLoader, this.frame.themeConfig);
                    builder.setFunctionConfig(this.frame.functionConfig);
                    builder.setPauseOnScrollListener(new CollageOptions(false, true));
                    twoCollageFrame.galleryConfig = builder.build();
                    cn.finalteam.galleryfinal.GalleryFinal.init(this.frame.galleryConfig);
                    cn.finalteam.galleryfinal.GalleryFinal.openGallerySingle(this.frame.requestCode1, this.frame.functionConfig, this.frame.photoCallback);
                    return;
                }
                // Nonzero index: same setup, but requestCode2 sends the result to the second-slot
                // branch of photoCallback.
                TwoCollageFrame twoCollageFrame = this.frame;
                cn.finalteam.galleryfinal.CoreConfig.Builder builder = new cn.finalteam.galleryfinal.CoreConfig.Builder(this.frame.getApplicationContext(), this.frame.imageLoader, this.frame.themeConfig);
                builder.setFunctionConfig(this.frame.functionConfig);
                builder.setPauseOnScrollListener(new CollageOptions(false, true));
                twoCollageFrame.galleryConfig = builder.build();
                cn.finalteam.galleryfinal.GalleryFinal.init(this.frame.galleryConfig);
                cn.finalteam.galleryfinal.GalleryFinal.openGallerySingle(this.frame.requestCode2, this.frame.functionConfig, this.frame.photoCallback);
                return;
            case 2:
                // Clearing the drawable first keeps the old background from showing while Picasso
                // loads the new one.
                TwoCollageFrame.blurView.setImageDrawable(null);
                // For example, index 1 loads imagePaths[1] from disk as the blur source.
                com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(this.frame.getApplicationContext()).load(new File(this.frame.imagePaths[this.index]));
                // The wasabeef BlurTransformation takes a blur radius of 5 and a downsampling
                // factor of 5, so the image is shrunk before it is blurred.
                request.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(this.frame.getApplicationContext(), 5, 5));
                // Skipping the memory cache lets an edited file at the same path be read again.
                request.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE);
                request.into(TwoCollageFrame.blurView);
                return;
            case 3:
                if (this.index == 0) {
                    // Hides the slot's image (GONE) and shows its static select view so a new
                    // photo can be picked.
                    this.frame.placeholderView1.setVisibility(8);
                    TwoCollageFrame.selectView1.setVisibility(0);
                    return;
                }
                this.frame.placeholderView2.setVisibility(8);
                TwoCollageFrame.selectView2.setVisibility(0);
                return;
            case 4:
                // Index is forwarded unchanged to the frame's rotateView.
                this.frame.rotateView(this.index);
                return;
            default:
                return;
        }
    }
}
