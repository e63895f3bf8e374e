package com.welberex.photoeditor.collage;

import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.List;

/**
 * Receives the gallery result and loads the first picked photo into blurImage.
 */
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
		// photoItems is replaced, not appended to; get(0) needs at least one result.
		frame.photoItems.clear();
		frame.photoItems.addAll(resultList);
		String path = frame.photoItems.get(0).getPhotoPath();
		if (requestCode == FourCollageFrame.defaultSize && resultList != null) {
			e.e.a.J imageRequest = e.e.a.C.a(frame.getApplicationContext()).a(new File(path));
			imageRequest.a(e.e.a.x.NO_CACHE, new e.e.a.x[0]);
			imageRequest.a(FourCollageFrame.blurImage);
			// colorChosen is cleared once the background comes from a picked image.
			frame.colorChosen = false;
		}
	}
}
