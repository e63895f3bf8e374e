/*
 * Acts on the option picked in a per-slot dialog of the four-image collage, where index names the
 * slot (0 to 3) and which names the option. Option 0 opens the slot's image in FilterActivity, and
 * option 1 reopens the gallery to replace it. Option 2 draws it blurred as the background, option
 * 3 hides it behind its placeholder, and option 4 rotates it. Slot paths come from
 * frame.tempImagePaths, so that array must hold a path for the slot before option 0 or 2 is
 * chosen.
 */
package com.welberex.photoeditor.collage;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.welberex.photoeditor.edit.FilterActivity;
import com.welberex.photoeditor.gallery.CollageOptions;

import java.io.File;

class FourCollageDialogListener2 implements DialogInterface.OnClickListener
{
	final FourCollageFrame frame;
	/**
	 * Slot the dialog was opened for; only 0 to 3 have branches, so any other value makes options
	 * 0, 1 and 3 do nothing.
	 */
	final int index;

	FourCollageDialogListener2 (FourCollageFrame frame,int index)
	{
		this.frame = frame;
		this.index = index;
	}
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		switch (which)
		{
			// Open the chosen image in the filter screen
			case 0:
				switch (index)
				{
					case 0:
						Intent intent1 = new Intent(frame.getApplicationContext(), FilterActivity.class);
						intent1.putExtra("image",frame.tempImagePaths[0]);
						// Request codes are the slot plus 11, so slot 2 gives 13 and each slot has
						// its own code.
						frame.startActivityForResult(intent1,11);
						break;
					case 1:
						Intent intent2 = new Intent(frame.getApplicationContext(), FilterActivity.class);
						intent2.putExtra("image",frame.tempImagePaths[1]);
						frame.startActivityForResult(intent2,12);
						break;
					case 2:
						Intent intent3 = new Intent(frame.getApplicationContext(), FilterActivity.class);
						intent3.putExtra("image",frame.tempImagePaths[2]);
						frame.startActivityForResult(intent3,13);
						break;
					case 3:
						Intent intent4 = new Intent(frame.getApplicationContext(), FilterActivity.class);
						intent4.putExtra("image",frame.tempImagePaths[3]);
						frame.startActivityForResult(intent4,14);
						break;
					default:
						break;
				}
				break;
			// Pick a new image for the chosen slot from the gallery
			case 1:
				switch (index)
				{
					case 0:
						// The gallery config is rebuilt and passed to GalleryFinal.init before
						// every open. All four slots share photoListener and differ only in the
						// request code, firstValue to fourthValue.
						frame.galleryConfig = new CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig).setFunctionConfig(frame.functionConfig).setPauseOnScrollListener(new CollageOptions(false,true)).build();
						GalleryFinal.init(frame.galleryConfig);
						GalleryFinal.openGallerySingle(frame.firstValue, frame.functionConfig, frame.photoListener);
						break;
					case 1:
						frame.galleryConfig = new CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig).setFunctionConfig(frame.functionConfig).setPauseOnScrollListener(new CollageOptions(false,true)).build();
						GalleryFinal.init(frame.galleryConfig);
						GalleryFinal.openGallerySingle(frame.secondValue, frame.functionConfig, frame.photoListener);
						break;
					case 2:
						frame.galleryConfig = new CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig).setFunctionConfig(frame.functionConfig).setPauseOnScrollListener(new CollageOptions(false,true)).build();
						GalleryFinal.init(frame.galleryConfig);
						GalleryFinal.openGallerySingle(frame.thirdValue, frame.functionConfig, frame.photoListener);
						break;
					case 3:
						frame.galleryConfig = new CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig).setFunctionConfig(frame.functionConfig).setPauseOnScrollListener(new CollageOptions(false,true)).build();
						GalleryFinal.init(frame.galleryConfig);
						GalleryFinal.openGallerySingle(frame.fourthValue, frame.functionConfig, frame.photoListener);
						break;
					default:
						break;
				}
				break;
			// Load the chosen image, blurred, into the background view
			case 2:
				// The old background is cleared at once, because Picasso loads the new one
				// asynchronously.
				FourCollageFrame.blurImage.setImageDrawable(null);
				com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.with(frame.getApplicationContext()).load(new File(frame.tempImagePaths[index]));
				// Blur radius 5 with sampling 5, so the image is scaled down fivefold before it is
				// blurred.
				imageRequest.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(frame.getApplicationContext(), 5, 5));
				// NO_CACHE skips Picasso's memory cache for both read and write, so an image
				// edited at the same path is read from disk again.
				imageRequest.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE);
				imageRequest.into(FourCollageFrame.blurImage);
				break;
			// Hide the chosen image and show its placeholder again
			case 3:
				switch (index)
				{
					case 0:
						// Hiding the image and showing the placeholder returns slot 0 to its empty
						// look; the slot's entry in tempImagePaths is left unchanged.
						frame.mainImage1.setVisibility(View.GONE);
						FourCollageFrame.selectImage1.setVisibility(View.VISIBLE);
						break;
					case 1:
						frame.mainImage2.setVisibility(View.GONE);
						FourCollageFrame.selectImage2.setVisibility(View.VISIBLE);
						break;
					case 2:
						frame.mainImage3.setVisibility(View.GONE);
						FourCollageFrame.selectImage3.setVisibility(View.VISIBLE);
						break;
					case 3:
						frame.mainImage4.setVisibility(View.GONE);
						FourCollageFrame.selectImage4.setVisibility(View.VISIBLE);
						break;
					default:
						break;
				}
				break;
			case 4:
				// Rotation is handed to the frame with the same slot index.
				frame.rotateMainImage(index);
				break;
			default:
				break;
		}
	}
}
