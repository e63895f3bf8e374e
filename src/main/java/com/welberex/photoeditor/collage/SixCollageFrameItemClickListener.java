/*
 * Handles taps in the six-collage category grid, where the tapped position picks one action. It
 * can set up and open the single-image gallery, show a color picker, or fill the frame's shared
 * layoutSelections list with one resource group. When a group is chosen, the category grid is
 * hidden and the item grid shows that list, and a separate sticker listener later reads the list
 * by position.
 */
package com.welberex.photoeditor.collage;

import android.app.DialogFragment;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.github.danielnilsson9.colorpickerview.dialog.ColorPickerDialogFragment;
import com.welberex.photoeditor.R;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.items.CollageItemAdapter;
import com.welberex.photoeditor.items.CollageResources;
import com.welberex.photoeditor.gallery.CollageOptions;
import com.jess.ui.TwoWayAdapterView;

class SixCollageFrameItemClickListener implements TwoWayAdapterView.OnItemClickListener {
    final SixCollageFrame frame;
    
    SixCollageFrameItemClickListener(final SixCollageFrame frameActivity) {
        this.frame = frameActivity;
    }
    
    // 0 opens the gallery, 1 the color picker, 2 and 3 fill the item grid with a group
    @Override
    public void onItemClick(TwoWayAdapterView<?> adapterView, final View titleIcon, final int selectedItem, long l) {
        // The tapped cell's text view is kept on the frame, so later code can use the label of the
        // last tapped category.
        this.frame.titleText = (TextView)titleIcon.findViewById(R.id.IDText);
        // The list is emptied on every tap, including taps on the gallery and color picker, so
        // picking a group twice rebuilds it instead of appending duplicates.
        this.frame.layoutSelections.clear();
        if (selectedItem == 0) {
            // The gallery configuration is built from the frame's loader, theme and feature
            // settings and is stored on the frame. GalleryFinal.init must run before
            // openGallerySingle, so the gallery opens with this configuration.
            final CoreConfig.Builder builder = new CoreConfig.Builder(this.frame.getApplicationContext(), this.frame.imageLoader, this.frame.themeConfig);
            builder.setFunctionConfig(this.frame.featureConfig);
            builder.setPauseOnScrollListener(new CollageOptions(false, true));
            this.frame.galleryConfig = builder.build();
            GalleryFinal.init(this.frame.galleryConfig);
            // The picked image is delivered to the frame's backgroundListener, with
            // SixCollageFrame.defaultSize passed as the request code.
            GalleryFinal.openGallerySingle(SixCollageFrame.defaultSize, this.frame.featureConfig, this.frame.backgroundListener);
        }
        else {
            if (selectedItem == 1) {
                // The picker opens with black as its starting color. The return skips the group
                // branches below.
                final DialogFragment colorPicker = ColorPickerDialogFragment.newInstance(0, null, null, Color.BLACK, true);
                colorPicker.setStyle(0, R.style.Theme_AppCompat_Light_Dialog);
                colorPicker.show(this.frame.getFragmentManager(), "d");
                return;
            }
            if (selectedItem == 2) {
                // group0Names and group0Icons are read as parallel arrays, so the icon array needs
                // at least as many entries as the names array.
                for (int i = 0; i < CollageResources.group0Names.length; ++i) {
                    // layoutSelector is replaced on each pass, so afterwards it refers to the last
                    // item added.
                    this.frame.layoutSelector = new CollageItem2();
                    this.frame.layoutSelector.setGroupId("0");
                    this.frame.layoutSelector.setSelectable(true);
                    this.frame.layoutSelector.setTitle(CollageResources.group0Names[i]);
                    this.frame.layoutSelector.setIconResId(CollageResources.group0Icons[i]);
                    this.frame.layoutSelections.add(this.frame.layoutSelector);
                }
                // Hides the category grid (8 is GONE) and shows the item grid and the back button
                // (0 is VISIBLE). This gives a way back to the categories.
                this.frame.categoryGrid.setVisibility(8);
                this.frame.itemGrid.setAdapter(new CollageItemAdapter(this.frame.getApplicationContext(), this.frame.layoutSelections));
                this.frame.itemGrid.setVisibility(0);
                SixCollageFrame.backButton.setVisibility(0);
                return;
            }
            if (selectedItem == 3) {
                // Group "1" is built the same way from the parallel group1Names and group1Icons
                // arrays. The grid and adapter updates run inside the loop, once for each item.
                for (int j = 0; j < CollageResources.group1Names.length; ++j) {
                    this.frame.layoutSelector = new CollageItem2();
                    this.frame.layoutSelector.setGroupId("1");
                    this.frame.layoutSelector.setSelectable(true);
                    this.frame.layoutSelector.setTitle(CollageResources.group1Names[j]);
                    this.frame.layoutSelector.setIconResId(CollageResources.group1Icons[j]);
                    this.frame.layoutSelections.add(this.frame.layoutSelector);
                    this.frame.categoryGrid.setVisibility(8);
                    this.frame.itemGrid.setAdapter(new CollageItemAdapter(this.frame.getApplicationContext(), this.frame.layoutSelections));
                    this.frame.itemGrid.setVisibility(0);
                    SixCollageFrame.backButton.setVisibility(0);
                }
            }
        }
    }
}
