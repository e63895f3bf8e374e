/*
 * Receives single-photo gallery results for the two-image collage. A failure shows its message as
 * a short toast. A success stores the picks in frame.selectedPhotos and, for the background
 * request, loads the first photo into blurView.
 */
package com.welberex.photoeditor.collage;

import android.widget.Toast;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.GalleryFinal;

import java.io.File;
import java.util.List;

class TwoCollageGalleryListener implements GalleryFinal.OnHanlderResultCallback
{
	final TwoCollageFrame frame;

	TwoCollageGalleryListener(TwoCollageFrame frame)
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
		// Null or empty results leave the previous selection untouched.
		if (resultList == null || resultList.isEmpty())
		{
			return;
		}
		// selectedPhotos is replaced, not appended to.
		frame.selectedPhotos.clear();
		frame.selectedPhotos.addAll(resultList);
		String path = frame.selectedPhotos.get(0).getPhotoPath();
		// Only results for defaultSize update the background and clear hasBackgroundColor.
		if (requestCode == TwoCollageFrame.defaultSize && resultList != null)
		{
			// Picasso skips its memory cache here, so a file changed on disk at the same path is
			// read again.
			com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.with(frame.getApplicationContext()).load(new File(path));
			imageRequest.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE);
			imageRequest.into(TwoCollageFrame.blurView);
			frame.hasBackgroundColor = false;
		}
	}
}
