/*
 * Handles taps on the four-image collage's background menu grid. Position 0 opens the single-photo
 * gallery with request code defaultSize, and position 1 opens a color picker. Positions 2 and 3
 * fill categoryThumbs1 with the first or second set of frame items and swap the category grid for
 * the item grid and a back button. Any other position only clears that list.
 */
package com.welberex.photoeditor.collage;

import android.app.DialogFragment;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.welberex.photoeditor.R;
import com.welberex.photoeditor.gallery.CollageOptions;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.items.CollageItemAdapter;
import com.welberex.photoeditor.items.CollageResources;
import com.jess.ui.TwoWayAdapterView;
import com.github.danielnilsson9.colorpickerview.dialog.ColorPickerDialogFragment;

class FourCollageMenuListener implements TwoWayAdapterView.OnItemClickListener
{
	final FourCollageFrame frame;

	FourCollageMenuListener(FourCollageFrame frame)
	{
		this.frame = frame;
	}
	@Override
	public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id)
	{
		// The tapped cell's IDText view is kept on the frame, and categoryThumbs1 is emptied on
		// every tap, including the gallery and color picker taps.
		frame.titleText = (TextView) view.findViewById(R.id.IDText);
		frame.categoryThumbs1.clear();
		if (position == 0)
		{
			frame.galleryConfig = new CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig).setFunctionConfig(frame.functionConfig).setPauseOnScrollListener(new CollageOptions(false,true)).build();
			GalleryFinal.init(frame.galleryConfig);
			// FourCollageGalleryListener updates the background only for results that carry this
			// defaultSize request code.
			GalleryFinal.openGallerySingle(FourCollageFrame.defaultSize, frame.functionConfig, frame.loadCallback);

		} else if (position == 1)
		{
			// The picker starts at black with an alpha slider shown; no title or button text is
			// passed.
			DialogFragment mColorChooserDialog = ColorPickerDialogFragment.newInstance(0, null, null, Color.BLACK, true);
			mColorChooserDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog);
			mColorChooserDialog.show(frame.getFragmentManager(), "d");
		} else if (position == 2)
		{
			for (int i = 0; i < CollageResources.categoryOneIds.length; i++)
			{
				// Each id is paired with the thumbnail at the same index, so categoryOneThumbs
				// must be at least as long as categoryOneIds; frameItemA ends up holding the last
				// item built.
				frame.frameItemA = new CollageItem2();
				frame.frameItemA.setCategory("0");
				frame.frameItemA.setSelected(true);
				frame.frameItemA.setResourceId(CollageResources.categoryOneIds[i]);
				frame.frameItemA.setThumbnailResource(CollageResources.categoryOneThumbs[i]);
				frame.categoryThumbs1.add(frame.frameItemA);
			}
			frame.gridCategory.setVisibility(View.GONE);
			frame.gridItem.setAdapter(new CollageItemAdapter(frame.getApplicationContext(), frame.categoryThumbs1));
			frame.gridItem.setVisibility(View.VISIBLE);
			FourCollageFrame.backButton.setVisibility(View.VISIBLE);
		} else if (position == 3)
		{
			for (int i = 0; i < CollageResources.categoryTwoIds.length; i++)
			{
				frame.frameItemA = new CollageItem2();
				frame.frameItemA.setCategory("1");
				frame.frameItemA.setSelected(true);
				frame.frameItemA.setSelected(true);
				frame.frameItemA.setResourceId(CollageResources.categoryTwoIds[i]);
				frame.frameItemA.setThumbnailResource(CollageResources.categoryTwoThumbs[i]);
				frame.categoryThumbs1.add(frame.frameItemA);
				// These steps run once per item, so if categoryTwoIds is empty the item grid never
				// appears and the category grid stays up.
				frame.gridCategory.setVisibility(View.GONE);
				frame.gridItem.setAdapter(new CollageItemAdapter(frame.getApplicationContext(), frame.categoryThumbs1));
				frame.gridItem.setVisibility(View.VISIBLE);
				FourCollageFrame.backButton.setVisibility(View.VISIBLE);
			}
		}
	}
}
