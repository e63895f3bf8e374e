/*
 * Handles a choice in the option dialog for one image slot of the five-image collage. The tapped
 * item (which) picks the action and the slot number (index) picks the data. The slot's saved image
 * is sent to FilterActivity, replaced through a GalleryFinal single pick, loaded blurred into the
 * background, removed from view, or rotated by the frame. All state sits on the FiveCollageFrame
 * passed in, some of it in static fields such as blurImage and the selectImage views. Filter
 * results come back to the frame by request code, and gallery picks come back to its listenerOne.
 */
package com.welberex.photoeditor.collage;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.welberex.photoeditor.edit.FilterActivity;
import com.welberex.photoeditor.gallery.CollageOptions;

import java.io.File;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * One listener exists per slot, and index fixes which slot the dialog options act on.
 */
class FiveCollageDialogListener implements DialogInterface.OnClickListener {
	final FiveCollageFrame frame;
	/**
	 * Zero-based slot number, selecting the savedImagePaths entry, request code, stepValue field
	 * and views used below.
	 */
	final int index;

	FiveCollageDialogListener(FiveCollageFrame frame,final int index) {
		this.frame = frame;
		this.index = index;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 0: open the filter screen for the selected image
		if (which == 0) {

			// The request code is 11 plus the slot index: slot 2 sends savedImagePaths[2] as the
			// "image" extra with code 13, so each slot's filter result arrives under its own code.
			if (index == 0) {

				Intent intent = new Intent(frame.getApplicationContext(),
						FilterActivity.class);
				intent.putExtra("image", frame.savedImagePaths[0]);
				frame.startActivityForResult(intent, 11);

			} else if (index == 1) {

				Intent intent = new Intent(frame.getApplicationContext(),
						FilterActivity.class);
				intent.putExtra("image", frame.savedImagePaths[1]);
				frame.startActivityForResult(intent, 12);

			} else if (index == 2) {

				Intent intent = new Intent(frame.getApplicationContext(),
						FilterActivity.class);
				intent.putExtra("image", frame.savedImagePaths[2]);
				frame.startActivityForResult(intent, 13);

			} else if (index == 3) {

				Intent intent = new Intent(frame.getApplicationContext(),
						FilterActivity.class);
				intent.putExtra("image", frame.savedImagePaths[3]);
				frame.startActivityForResult(intent, 14);

			} else if (index == 4) {

				Intent intent = new Intent(frame.getApplicationContext(),
						FilterActivity.class);
				intent.putExtra("image", frame.savedImagePaths[4]);
				frame.startActivityForResult(intent, 15);

			} else if (index == 5) {

				Intent intent = new Intent(frame.getApplicationContext(),
						FilterActivity.class);
				intent.putExtra("image", frame.savedImagePaths[5]);
				frame.startActivityForResult(intent, 16);

			}
		}

		// 1: pick a replacement image from the gallery
		else if (which == 1) {
			if (index == 0) {
				
				// The config is rebuilt and stored on the frame on every pick, then handed to
				// GalleryFinal.init before GalleryFinal.openGallerySingle runs.
				frame.galleryOptions = new CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig)
				.setFunctionConfig(frame.functionConfig)
				.setPauseOnScrollListener(new CollageOptions(false, true)).build();
				GalleryFinal.init(frame.galleryOptions);
				// Every slot shares listenerOne and differs only in the stepValue field passed
				// first, which GalleryFinal takes as the request code; slot 0 passes stepValue1.
				GalleryFinal.openGallerySingle(frame.stepValue1, frame.functionConfig,
						frame.listenerOne);
				
			} else if (index == 1) {
				
				frame.galleryOptions = new CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig)
				.setFunctionConfig(frame.functionConfig)
				.setPauseOnScrollListener(new CollageOptions(false, true)).build();
				GalleryFinal.init(frame.galleryOptions);
				GalleryFinal.openGallerySingle(frame.stepValue2, frame.functionConfig,
						frame.listenerOne);
				
			} else if (index == 2) {
				
				frame.galleryOptions = new CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig)
				.setFunctionConfig(frame.functionConfig)
				.setPauseOnScrollListener(new CollageOptions(false, true)).build();
				GalleryFinal.init(frame.galleryOptions);
				GalleryFinal.openGallerySingle(frame.stepValue3, frame.functionConfig,
						frame.listenerOne);
				
			} else if (index == 3) {
				
				frame.galleryOptions = new CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig)
				.setFunctionConfig(frame.functionConfig)
				.setPauseOnScrollListener(new CollageOptions(false, true)).build();
				GalleryFinal.init(frame.galleryOptions);
				GalleryFinal.openGallerySingle(frame.stepValue4, frame.functionConfig,
						frame.listenerOne);
				
			} else if (index == 4) {
				
				frame.galleryOptions = new CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig)
				.setFunctionConfig(frame.functionConfig)
				.setPauseOnScrollListener(new CollageOptions(false, true)).build();
				GalleryFinal.init(frame.galleryOptions);
				GalleryFinal.openGallerySingle(frame.stepValue5, frame.functionConfig,
						frame.listenerOne);
				
			}

		}

		// 2: use the selected image as the blurred background
		else if (which == 2) {
			// The old background is cleared first so it does not stay on screen while Picasso
			// loads the new one.
			FiveCollageFrame.blurImage.setImageDrawable(null);
			// Unlike the other branches, this one indexes savedImagePaths with index directly and
			// loads the file at that path.
			final RequestCreator request = Picasso.with(frame.getApplicationContext())
					.load(new File(frame.savedImagePaths[index]));
			// The blur strength comes from the two arguments to BlurTransformation, both 5 here.
			request.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(frame
					.getApplicationContext(), 5, 5));
			// NO_CACHE makes Picasso skip its memory cache for this request, so the file is
			// decoded afresh.
			request.memoryPolicy(MemoryPolicy.NO_CACHE);
			request.into(FiveCollageFrame.blurImage);
		}

		// 3: remove the image and show the selector again
		else if (which == 3) {

			// Removing only hides the slot's image view and shows its selector again; the saved
			// path is left in place.
			if (index == 0) {

				frame.imageSlot1.setVisibility(View.GONE);
				FiveCollageFrame.selectImage1.setVisibility(View.VISIBLE);
			} else if (index == 1) {

				frame.imageSlot2.setVisibility(View.GONE);
				FiveCollageFrame.selectImage2.setVisibility(View.VISIBLE);
			} else if (index == 2) {

				frame.imageSlot3.setVisibility(View.GONE);
				FiveCollageFrame.selectImage3.setVisibility(View.VISIBLE);
			} else if (index == 3) {

				frame.imageSlot4.setVisibility(View.GONE);
				FiveCollageFrame.selectImage4.setVisibility(View.VISIBLE);
			} else if (index == 4) {

				frame.imageSlot5.setVisibility(View.GONE);
				FiveCollageFrame.selectImage5.setVisibility(View.VISIBLE);
			}
		} else if (which == 4) {

			// Rotation is left to the frame, which receives the slot index.
			frame.rotateImage(index);
		}
	}
}
