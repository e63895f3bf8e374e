/*
 * Handles taps on the three-image frame's category strip by position. Position 0 opens a
 * single-photo gallery pick reported to loadCallback, and 1 shows a colour picker dialog.
 * Positions 2 and 3 fill firstCategories from CollageResources and swap the category grid for an
 * item grid with a back button. Every tap first records the tapped cell's IDText view and empties
 * firstCategories, so after positions 0 and 1 that list is left empty.
 */
package com.welberex.photoeditor.collage;

import android.app.DialogFragment;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.items.CollageItemAdapter;
import com.welberex.photoeditor.items.CollageResources;
import com.welberex.photoeditor.gallery.CollageOptions;
import com.jess.ui.TwoWayAdapterView;

import com.github.danielnilsson9.colorpickerview.dialog.ColorPickerDialogFragment;
import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

class ThreeCollageItemClickListener2 implements TwoWayAdapterView.OnItemClickListener {
    final ThreeCollageFrame frame;

    ThreeCollageItemClickListener2(ThreeCollageFrame threeCollageFrame) {
        frame = threeCollageFrame;
    }

    public void onItemClick(TwoWayAdapterView<?> adapterView, View view, int position, long id) {

        frame.titleText = (TextView) view.findViewById(R.id.IDText);
        frame.firstCategories.clear();
        if (position == 0) {
            CoreConfig.Builder builder = new CoreConfig.Builder(frame.getApplicationContext(),
                    frame.imageLoader, frame.themeConfig);
            builder.setFunctionConfig(frame.functionConfig);
            builder.setPauseOnScrollListener(new CollageOptions(false, true));
            frame.galleryConfig = builder.build();
            GalleryFinal.init(frame.galleryConfig);
            // ThreeCollageFrame.defaultSize is passed as the request code, and the result goes to
            // loadCallback rather than photoListener.
            GalleryFinal.openGallerySingle(ThreeCollageFrame.defaultSize, frame.functionConfig, frame.loadCallback);
        } else if (position == 1) {

            // Dialog id 0 with an initial colour of black; the fragment is shown under tag "d" in
            // the frame's fragment manager.
            DialogFragment newFragment = ColorPickerDialogFragment.newInstance(0, null, null,  Color.BLACK, true);
            newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog);
            newFragment.show(frame.getFragmentManager(), "d");
            Log.e("1", "1");

        } else if (position == 2) {

            // names and thumbs are read by the same index, so thumbs must be at least as long as
            // names. Each pass makes a new CollageItem2 of type "0", which leaves
            // frame.collageItem on the last one.
            for (int i = 0; i < CollageResources.names.length; i++) {
                frame.collageItem = new CollageItem2();
                frame.collageItem.setType("0");
                frame.collageItem.setSelected(true);
                frame.collageItem.setTitle(CollageResources.names[i]);
                frame.collageItem.setThumb(CollageResources.thumbs[i]);

                frame.firstCategories.add(frame.collageItem);
            }

            frame.categoryGrid.setVisibility(View.GONE);
            frame.itemGrid.setAdapter(new CollageItemAdapter(frame.getApplicationContext(), frame.firstCategories));
            frame.itemGrid.setVisibility(View.VISIBLE);
            ThreeCollageFrame.backButton.setVisibility(View.VISIBLE);

        } else if (position == 3) {

            // Items here get type "1" from names2 and thumbs2. The grid swap and adapter setup run
            // once per entry, each time with a new adapter over the list so far. If names2 is
            // empty, the category grid stays visible.
            for (int i = 0; i < CollageResources.names2.length; i++) {
                frame.collageItem = new CollageItem2();
                frame.collageItem.setType("1");
                frame.collageItem.setSelected(true);
                frame.collageItem.setSelected(true);
                frame.collageItem.setTitle(CollageResources.names2[i]);
                frame.collageItem.setThumb(CollageResources.thumbs2[i]);

                frame.firstCategories.add(frame.collageItem);

                frame.categoryGrid.setVisibility(View.GONE);
                frame.itemGrid.setAdapter(new CollageItemAdapter(frame.getApplicationContext(), frame.firstCategories));
                frame.itemGrid.setVisibility(View.VISIBLE);
                ThreeCollageFrame.backButton.setVisibility(View.VISIBLE);
            }
        }

    }

}
