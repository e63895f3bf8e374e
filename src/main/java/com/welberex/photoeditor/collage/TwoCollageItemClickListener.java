/*
 * Reacts to taps on TwoCollageFrame's category strip. Position 0 opens GalleryFinal's single-image
 * picker with the frame's backgroundCallback, and position 1 shows a color picker dialog that
 * starts at black. Positions 2 and 3 fill the frame's shared items list from labels1/icons1 or
 * labels2/icons2 in CollageResources, then show that list in itemRecycler together with the back
 * button. Each tap first records the tapped row's title view and empties items, so a list never
 * mixes two categories. Taps at other positions only do those first two steps.
 */
package com.welberex.photoeditor.collage;

import android.app.DialogFragment;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.github.danielnilsson9.colorpickerview.dialog.ColorPickerDialogFragment;
import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.welberex.photoeditor.R;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.items.CollageItemAdapter;
import com.welberex.photoeditor.items.CollageResources;
import com.welberex.photoeditor.gallery.CollageOptions;
import com.jess.ui.TwoWayAdapterView;

class TwoCollageItemClickListener implements TwoWayAdapterView.OnItemClickListener {
    final TwoCollageFrame frame;

    TwoCollageItemClickListener(TwoCollageFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onItemClick(TwoWayAdapterView<?> adapterView, View view, int position, long id) {
        // The row layout must contain R.id.IDText; otherwise findViewById returns null and
        // titleView is set to null.
        this.frame.titleView = (TextView) view.findViewById(R.id.IDText);
        // Because items is cleared first, positions 0 and 1 leave it empty, and positions 2 and 3
        // rebuild it from scratch.
        this.frame.items.clear();
        if (position == 0) {
            this.frame.galleryConfig = new CoreConfig.Builder(this.frame.getApplicationContext(), this.frame.imageLoader, this.frame.themeConfig).setFunctionConfig(this.frame.functionConfig).setPauseOnScrollListener(new CollageOptions(false, true)).build();
            GalleryFinal.init(this.frame.galleryConfig);
            // defaultSize is passed as the request code, and the frame's backgroundCallback
            // receives the picked photo.
            GalleryFinal.openGallerySingle(TwoCollageFrame.defaultSize, this.frame.functionConfig, this.frame.backgroundCallback);
        } else if (position == 1) {
            // The arguments are dialog id 0, no title, no OK-button text, initial color
            // Color.BLACK, and the alpha slider shown.
            DialogFragment fragment = ColorPickerDialogFragment.newInstance(0, null, null, Color.BLACK, true);
            fragment.setStyle(0, R.style.Theme_AppCompat_Light_Dialog);
            fragment.show(this.frame.getFragmentManager(), "d");
        } else if (position == 2) {
            // labels1 and icons1 are read with the same index, so icons1 must be at least as long
            // as labels1. Each item gets category "0" and starts selected, which
            // TwoCollageItemSelectListener checks before applying the item's image.
            for (int i = 0; i < CollageResources.labels1.length; i++) {
                this.frame.currentItem = new CollageItem2();
                this.frame.currentItem.setCategory("0");
                this.frame.currentItem.setSelected(Boolean.valueOf(true));
                this.frame.currentItem.setName(CollageResources.labels1[i]);
                this.frame.currentItem.setImageResource(CollageResources.icons1[i]);
                this.frame.items.add(this.frame.currentItem);
            }
            // The text layer is hidden while the item list is shown, and the back button is made
            // visible so the user can leave the list.
            this.frame.textLayer.setVisibility(View.GONE);
            this.frame.itemRecycler.setAdapter(new CollageItemAdapter(this.frame.getApplicationContext(), this.frame.items));
            this.frame.itemRecycler.setVisibility(View.VISIBLE);
            TwoCollageFrame.backButton.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            // Category "1" items pair labels2 and icons2 by index. Here the adapter and visibility
            // updates run on every pass, so the final adapter holds the full list, and an empty
            // labels2 leaves the recycler unchanged.
            for (int i = 0; i < CollageResources.labels2.length; i++) {
                this.frame.currentItem = new CollageItem2();
                this.frame.currentItem.setCategory("1");
                this.frame.currentItem.setSelected(Boolean.valueOf(true));
                this.frame.currentItem.setName(CollageResources.labels2[i]);
                this.frame.currentItem.setImageResource(CollageResources.icons2[i]);
                this.frame.items.add(this.frame.currentItem);
                this.frame.textLayer.setVisibility(View.GONE);
                this.frame.itemRecycler.setAdapter(new CollageItemAdapter(this.frame.getApplicationContext(), this.frame.items));
                this.frame.itemRecycler.setVisibility(View.VISIBLE);
                TwoCollageFrame.backButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
