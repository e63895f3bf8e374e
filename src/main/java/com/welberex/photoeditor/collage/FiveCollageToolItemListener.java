/*
 * Handles taps on the tool category grid of the five-photo collage, which has four fixed
 * positions. Position 0 opens a single-photo gallery picker, passing thumbSize as the request code
 * and the frame's listenerTwo as the callback. Position 1 shows a color picker dialog. Positions 2
 * and 3 rebuild the frame's selectedOne list from a tool resource table and swap the category grid
 * for an item grid over it, and the select item listener later reads that list by position to set
 * the blur image.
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
import com.welberex.photoeditor.gallery.CollageOptions;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.items.CollageItemAdapter;
import com.welberex.photoeditor.items.CollageResources;
import com.jess.ui.TwoWayAdapterView;

class FiveCollageToolItemListener implements TwoWayAdapterView.OnItemClickListener {
    final FiveCollageFrame frame;

    FiveCollageToolItemListener(FiveCollageFrame fiveCollageFrame) {
        this.frame = fiveCollageFrame;
    }

    public void onItemClick(TwoWayAdapterView<?> parent, View v, int position, long id) {
        // Taken from the tapped cell on each tap, whatever the position.
        this.frame.titleView = (TextView) v.findViewById(R.id.IDText);
        // selectedOne is cleared on each tap, so opening the gallery or the color picker also
        // leaves the tool item list empty.
        this.frame.selectedOne.clear();
        if (position == 0) {
            // 构建相册配置
            CoreConfig.Builder builder = new CoreConfig.Builder(this.frame.getApplicationContext(), this.frame.imageLoader, this.frame.themeConfig);
            // The options are rebuilt on each tap and stored in galleryOptions before GalleryFinal.init
            // receives them, and GalleryFinal.init runs before GalleryFinal.openGallerySingle.
            builder.setFunctionConfig(this.frame.functionConfig);
            builder.setPauseOnScrollListener(new CollageOptions(false, true));
            this.frame.galleryOptions = builder.build();
            GalleryFinal.init(this.frame.galleryOptions);
            GalleryFinal.openGallerySingle(FiveCollageFrame.thumbSize, this.frame.functionConfig, this.frame.listenerTwo);
        } else if (position == 1) {
            // The dialog opens with Color.BLACK as its starting color.
            DialogFragment colorPicker = ColorPickerDialogFragment.newInstance(0, null, null, Color.BLACK, true);
            colorPicker.setStyle(0, R.style.Theme_AppCompat_Light_Dialog);
            // The dialog is shown on the frame's fragment manager under the tag "d".
            colorPicker.show(this.frame.getFragmentManager(), "d");
        } else if (position == 2) {
            // Index i reads firstToolImages and firstToolIcons together, so the icon table must be
            // at least as long; type "0" marks the first table.
            for (int i = 0; i < CollageResources.firstToolImages.length; i++) {
                this.frame.categoryListOne = new CollageItem2();
                this.frame.categoryListOne.setType("0");
                this.frame.categoryListOne.setEnabled(Boolean.valueOf(true));
                this.frame.categoryListOne.setImage(CollageResources.firstToolImages[i]);
                this.frame.categoryListOne.setIcon(CollageResources.firstToolIcons[i]);
                this.frame.selectedOne.add(this.frame.categoryListOne);
            }
            // This branch fills the whole list first and then sets the adapter and the visibility
            // once, after the loop.
            this.frame.categoryGrid.setVisibility(View.GONE);
            this.frame.itemGrid.setAdapter(new CollageItemAdapter(this.frame.getApplicationContext(), this.frame.selectedOne));
            this.frame.itemGrid.setVisibility(View.VISIBLE);
            FiveCollageFrame.backButton.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            // Same result as position 2 from the second tool tables, with type "1", though here
            // the grid updates run on each pass of the loop; a position above 3 changes nothing
            // but the cleared list and the title view.
            for (int i=0; i<CollageResources.secondToolImages.length; i++){
                this.frame.categoryListOne = new CollageItem2();
                this.frame.categoryListOne.setType("1");
                this.frame.categoryListOne.setEnabled(Boolean.valueOf(true));
                this.frame.categoryListOne.setImage(CollageResources.secondToolImages[i]);
                this.frame.categoryListOne.setIcon(CollageResources.secondToolIcons[i]);
                this.frame.selectedOne.add(this.frame.categoryListOne);
                this.frame.categoryGrid.setVisibility(View.GONE);
                this.frame.itemGrid.setAdapter(new CollageItemAdapter(this.frame.getApplicationContext(), this.frame.selectedOne));
                this.frame.itemGrid.setVisibility(View.VISIBLE);
                FiveCollageFrame.backButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
