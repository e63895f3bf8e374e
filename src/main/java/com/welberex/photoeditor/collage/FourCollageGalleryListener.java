/*
 * Receives the gallery picker's result for the four-image collage. A failure shows its error
 * message as a short toast, and a success stores the picked photos in frame.photoItems.
 */
package com.welberex.photoeditor.collage;

import android.widget.Toast;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.GalleryFinal;

import java.io.File;
import java.util.List;

class FourCollageGalleryListener implements GalleryFinal.OnHanlderResultCallback
{
	final FourCollageFrame frame;

	FourCollageGalleryListener(FourCollageFrame frame)
	{
		this.frame = frame;
	}
	@Override
	public void onHanlderFailure(int requestCode, String errorMsg)
	{
		Toast.makeText(frame.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList)
	{
		if (resultList == null || resultList.isEmpty()) {
			return;
		}
		// photoItems is replaced, not appended to.
		frame.photoItems.clear();
		frame.photoItems.addAll(resultList);
		String path = frame.photoItems.get(0).getPhotoPath();
		// Only a pick made with request code defaultSize changes the background. The first photo
		// is loaded unblurred into blurImage, bypassing the memory cache, and colorChosen is reset
		// to false.
		if (requestCode == FourCollageFrame.defaultSize && resultList != null) {
			com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.with(frame.getApplicationContext()).load(new File(path));
			imageRequest.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE);
			imageRequest.into(FourCollageFrame.blurImage);
			frame.colorChosen = false;
		}
	}
}
