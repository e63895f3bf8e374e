/*
 * Handles the item chosen in a two-image collage slot's options dialog; index holds the slot (0,
 * or any other value for the second slot). Item 0 opens FilterActivity on the slot's image path,
 * item 1 reopens the GalleryFinal single picker for that slot, item 2 hides the slot's image and
 * shows its select view again, and item 3 asks the frame to rotate the slot. Any other item
 * position is ignored.
 */
package com.welberex.photoeditor.collage;

import android.content.DialogInterface;
import android.content.Intent;

import com.welberex.photoeditor.edit.FilterActivity;
import com.welberex.photoeditor.gallery.CollageOptions;

class TwoCollageMenuClick implements DialogInterface.OnClickListener {
    /**
     * Slot the dialog was opened for; only a value of 0 means the first slot, and every other
     * value is treated as the second.
     */
    final int index;
    final TwoCollageFrame frame;

    TwoCollageMenuClick(TwoCollageFrame twoCollageFrame, int i) {
        this.frame = twoCollageFrame;
        this.index = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:
                if (this.index == 0) {
                    // Request code 10 marks the first slot's filter result and 11 the second's, so
                    // the frame can tell which slot the returned result belongs to.
                    this.frame.startActivityForResult(new Intent(this.frame.getApplicationContext(), FilterActivity.class).putExtra("image", this.frame.imagePaths[0]), 10);
                    return;
                } else {
                    this.frame.startActivityForResult(new Intent(this.frame.getApplicationContext(), FilterActivity.class).putExtra("image", this.frame.imagePaths[1]), 11);
                    return;
                }
            case 1:
                if (this.index == 0) {
                    TwoCollageFrame twoCollageFrame = this.frame;
                    // galleryConfig is rebuilt on each click from the frame's current theme,
                    // function configs and its image loader.
                    cn.finalteam.galleryfinal.CoreConfig.Builder builder = new cn.finalteam.galleryfinal.CoreConfig.Builder(this.frame.getApplicationContext(), this.frame.imageLoader, this.frame.themeConfig);
                    builder.setFunctionConfig(this.frame.functionConfig);
                    builder.setPauseOnScrollListener(new CollageOptions(false, true));
                    twoCollageFrame.galleryConfig = builder.build();
                    cn.finalteam.galleryfinal.GalleryFinal.init(this.frame.galleryConfig);
                    // requestCode1 routes the picker result to the first-slot branch of
                    // photoCallback.
                    cn.finalteam.galleryfinal.GalleryFinal.openGallerySingle(this.frame.requestCode1, this.frame.functionConfig, this.frame.photoCallback);
                    return;
                }
                // Any nonzero index falls through to here and opens the picker with requestCode2
                // for the second slot.
                TwoCollageFrame twoCollageFrame = this.frame;
                cn.finalteam.galleryfinal.CoreConfig.Builder builder = new cn.finalteam.galleryfinal.CoreConfig.Builder(this.frame.getApplicationContext(), this.frame.imageLoader, this.frame.themeConfig);
                builder.setFunctionConfig(this.frame.functionConfig);
                builder.setPauseOnScrollListener(new CollageOptions(false, true));
                twoCollageFrame.galleryConfig = builder.build();
                cn.finalteam.galleryfinal.GalleryFinal.init(this.frame.galleryConfig);
                cn.finalteam.galleryfinal.GalleryFinal.openGallerySingle(this.frame.requestCode2, this.frame.functionConfig, this.frame.photoCallback);
                return;
            case 2:
                if (this.index == 0) {
                    // The image view is hidden (GONE) and the static select view is made visible,
                    // returning the slot to its empty state.
                    this.frame.placeholderView1.setVisibility(8);
                    TwoCollageFrame.selectView1.setVisibility(0);
                    return;
                }
                this.frame.placeholderView2.setVisibility(8);
                TwoCollageFrame.selectView2.setVisibility(0);
                return;
            case 3:
                // The raw index is passed on, so rotateView decides how to treat values other than
                // 0 and 1.
                this.frame.rotateView(this.index);
                return;
            default:
                return;
        }
    }
}
