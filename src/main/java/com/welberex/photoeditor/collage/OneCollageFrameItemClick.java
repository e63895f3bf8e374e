/*
 * Handles taps in the one-photo frame's category strip. Index 0 opens a single-photo picker for
 * the background, and 1 shows a color picker dialog. Indexes 2 and 3 fill frame.blurItemViews with
 * blur or texture items, hide the category grid, and show those items in the item grid with the
 * back button. The tapped cell's title view is stored on the frame, and the item list is emptied
 * on every tap, so any other index leaves it empty.
 */
package com.welberex.photoeditor.collage;

import android.app.DialogFragment;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.welberex.photoeditor.R;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.items.CollageItemAdapter;
import com.welberex.photoeditor.items.CollageResources;
import com.welberex.photoeditor.gallery.CollageOptions;
import com.github.danielnilsson9.colorpickerview.dialog.ColorPickerDialogFragment;

class OneCollageFrameItemClick implements com.jess.ui.TwoWayAdapterView.OnItemClickListener
    {
        final OneCollageFrame frame;

        OneCollageFrameItemClick(OneCollageFrame instance)
        {
            frame = instance;
        }

        @Override
        public void onItemClick(com.jess.ui.TwoWayAdapterView<?> parent, View view, int i, long id)
        {
            frame.titleView = (TextView)view.findViewById(R.id.IDText);
            // Clearing here keeps items from an earlier category from piling up when a category is
            // opened again.
            frame.blurItemViews.clear();

            if (i == 0)
            {
                frame.galleryConfig = (new CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.galleryTheme)).setFunctionConfig(frame.galleryOptions).setPauseOnScrollListener(new CollageOptions(false,true)).build();
                GalleryFinal.init(frame.galleryConfig);
                // This call uses defaultSize and backgroundCallback, unlike the edit dialogs,
                // which pass requestCode and galleryCallback.
                GalleryFinal.openGallerySingle(OneCollageFrame.defaultSize, frame.galleryOptions, frame.backgroundCallback);
            } else
            if(i==1)
            {
                // The dialog is created with id 0 and black as the color passed in; its choice is
                // not read in this method.
                DialogFragment dialogFragment = ColorPickerDialogFragment.newInstance(0, null, null, Color.BLACK, true);

                dialogFragment.setStyle(android.app.DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog);
                dialogFragment.show(frame.getFragmentManager(), "d");
            } else
            if (i == 2)
            {
                // blurImages and blurThumbs are read at the same index, so blurThumbs must be at
                // least as long as blurImages. Category "0" marks blur items, and every item is
                // marked selected.
                for (int j = 0; j < CollageResources.blurImages.length; j++)
                {
                    // blurCategoryItem is replaced on each pass, so after the loop it holds the
                    // last item added.
                    frame.blurCategoryItem = new CollageItem2();
                    frame.blurCategoryItem.setCategory("0");
                    frame.blurCategoryItem.setSelected(Boolean.valueOf(true));
                    frame.blurCategoryItem.setImageResource(CollageResources.blurImages[j]);
                    frame.blurCategoryItem.setThumbnailResource(CollageResources.blurThumbs[j]);
                    frame.blurItemViews.add(frame.blurCategoryItem);
                }

                // An empty blurImages array still hides the categories and shows an empty item
                // grid.
                frame.categoryGrid.setVisibility(View.GONE);
                frame.itemGrid.setAdapter(new CollageItemAdapter(frame.getApplicationContext(), frame.blurItemViews));
                frame.itemGrid.setVisibility(View.VISIBLE);
                OneCollageFrame.backButton.setVisibility(View.VISIBLE);
            } else
            if (i == 3)
            {
                // Texture items use category "1" and the parallel textureThumbs array. Here the
                // grid switch sits inside the loop, so an empty textureImages array leaves the
                // category grid visible and the back button hidden.
                for (int k = 0; k < CollageResources.textureImages.length; k++)
                {
                    frame.blurCategoryItem = new CollageItem2();
                    frame.blurCategoryItem.setCategory("1");
                    frame.blurCategoryItem.setSelected(Boolean.valueOf(true));
                    frame.blurCategoryItem.setImageResource(CollageResources.textureImages[k]);
                    frame.blurCategoryItem.setThumbnailResource(CollageResources.textureThumbs[k]);
                    frame.blurItemViews.add(frame.blurCategoryItem);
                    frame.categoryGrid.setVisibility(View.GONE);
                    frame.itemGrid.setAdapter(new CollageItemAdapter(frame.getApplicationContext(), frame.blurItemViews));
                    frame.itemGrid.setVisibility(View.VISIBLE);
                    OneCollageFrame.backButton.setVisibility(View.VISIBLE);
                }

            }
        }
    }
