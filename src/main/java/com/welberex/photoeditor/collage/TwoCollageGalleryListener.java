package com.welberex.photoeditor.collage;

import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.List;

/**
 * Receives the gallery result and loads the first picked photo into blurView.
 */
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
		// photoInfos is replaced, not appended to; get(0) needs at least one result.
		frame.photoInfos.clear();
		frame.photoInfos.addAll(resultList);
		String path = frame.photoInfos.get(0).getPhotoPath();
		// Only results for defaultSize update the background and clear isPicking.
		if (requestCode == TwoCollageFrame.defaultSize && resultList != null)
		{
			e.e.a.J imageRequest = e.e.a.C.a(frame.getApplicationContext()).a(new File(path));
			imageRequest.a(e.e.a.x.NO_CACHE, new e.e.a.x[0]);
			imageRequest.a(TwoCollageFrame.blurView);
			frame.isPicking = false;
		}
	}
}
