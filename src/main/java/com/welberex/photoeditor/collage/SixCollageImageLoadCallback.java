/*
 * Handles the picker result for the six-cell frame. The first picked photo is decoded, written as
 * a full-quality JPEG into a hidden temp folder on external storage, and then shown in the cell
 * whose marker equals the request code. Each branch of onHanlderSuccess repeats the same steps for
 * one cell, choosing the file name IMG1 to IMG6, the select icon to hide, the image view to reset
 * and the tempPaths entry. The shared last line loads that path into the chosen view. Decode and
 * file-open failures go through onHanlderFailure, which only shows a toast.
 */
package com.welberex.photoeditor.collage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

class SixCollageImageLoadCallback implements cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback {
  final SixCollageFrame frame;

  SixCollageImageLoadCallback(SixCollageFrame sixcollageframe) {
    frame = sixcollageframe;
  }

  @Override
  public void onHanlderFailure(int requestCode, String message)
  {
    // Duration 0 is Toast.LENGTH_SHORT. The message is shown as given and no frame state is
    // changed.
    Toast.makeText(frame.getApplicationContext(), message, 0).show();
  }

  // Saves the picked photo into the temp folder as the cell's image file and loads the cell's temp image
  @Override
  public void onHanlderSuccess(int requestCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> list)
  {
    // A null or empty result stops here before the frame's selection is touched, so selectedPhotos
    // keeps its previous contents.
    if (list == null || list.isEmpty()) {
      return;
    }
    // The frame's selection is replaced with this result, and only its first photo is used even
    // when several were picked.
    frame.selectedPhotos.clear();
    frame.selectedPhotos.addAll(list);
    String photoPath = frame.selectedPhotos.get(0).getPhotoPath();
    SubsamplingScaleImageView cellImage;
    String cellPath;
    // The request code selects the cell. For example, a code equal to marker3 writes IMG3.jpeg,
    // hides selectIcon3, resets mainImage3 and loads tempPaths[2]. Markers are compared in order
    // from 1 to 6, so if two markers are equal the first one wins.
    if(requestCode == frame.marker1.intValue())
    {
      if(list == null)
        return;
      // Decodes at full size. BitmapFactory returns null for a missing or undecodable file, and
      // that case ends with a failure toast.
      Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
      if (bitmap == null) {
        onHanlderFailure(requestCode, "Photo not loaded");
        return;
      }
      // mkdir creates only the last folder level and its result is not checked. If the folder is
      // missing, the stream open below fails and is reported.
      String tempDir = Environment.getExternalStorageDirectory()+ File.separator + ".pipcollagetemp";
      File dir = new File(tempDir);
      if(!dir.exists())
		dir.mkdir();
      // Each cell has a fixed file name, so a new pick for the same cell overwrites the earlier
      // file.
      File file = new File((new StringBuilder()).append(tempDir).append(File.separator).append("IMG1").append(".jpeg").toString());
      FileOutputStream outputStream = null;
      try {
        // A FileNotFoundException ends the call with a failure toast and leaves the cell
        // unchanged.
        outputStream = new FileOutputStream(file);
      } catch (FileNotFoundException e) {
		e.printStackTrace();
		onHanlderFailure(requestCode, "Photo not loaded");
		return;
	  }
      // 100 is the highest JPEG quality. The bitmap is written through the open stream.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
      try {
        // A failed close is only logged; the cell is still switched to its image below.
        outputStream.close();
      } catch (IOException e) {
		e.printStackTrace();
	  }
      // The select icons are static fields of SixCollageFrame, while the image views belong to the
      // frame instance.
      SixCollageFrame.selectIcon1.setVisibility(View.GONE);
      frame.mainImage1.setVisibility(View.VISIBLE);
      // recycle releases the view's current image before the new source is set on the last line.
      frame.mainImage1.recycle();
      cellImage = frame.mainImage1;
      cellPath = frame.tempPaths[0];
    } else if(requestCode == frame.marker2.intValue())
    {
      if(list == null)
        return;
      Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
      if (bitmap == null) {
        onHanlderFailure(requestCode, "Photo not loaded");
        return;
      }
      String tempDir = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
      File dir = new File(tempDir);
      if(!dir.exists())
		dir.mkdir();
      File file = new File((new StringBuilder()).append(tempDir).append(File.separator).append("IMG2").append(".jpeg").toString());
      FileOutputStream outputStream = null;
      try {
        outputStream = new FileOutputStream(file);
      } catch (FileNotFoundException e) {
		e.printStackTrace();
		onHanlderFailure(requestCode, "Photo not loaded");
		return;
	  }
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
      try {
        outputStream.close();
      } catch (IOException e) {
		e.printStackTrace();
	  }
      SixCollageFrame.selectIcon2.setVisibility(View.GONE);
      frame.mainImage2.setVisibility(View.VISIBLE);
      frame.mainImage2.recycle();
      cellImage = frame.mainImage2;
      cellPath = frame.tempPaths[1];
    } else if(requestCode == frame.marker3.intValue())
    {
      if(list == null)
        return;
      Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
      if (bitmap == null) {
        onHanlderFailure(requestCode, "Photo not loaded");
        return;
      }
      String tempDir = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
      File dir = new File(tempDir);
      if(!dir.exists())
		dir.mkdir();
      File file = new File((new StringBuilder()).append(tempDir).append(File.separator).append("IMG3").append(".jpeg").toString());
      FileOutputStream outputStream = null;
      try {
        outputStream = new FileOutputStream(file);
      } catch (FileNotFoundException e) {
		e.printStackTrace();
		onHanlderFailure(requestCode, "Photo not loaded");
		return;
	  }
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
      try {
        outputStream.close();
      } catch (IOException e) {
		e.printStackTrace();
	  }
      SixCollageFrame.selectIcon3.setVisibility(View.GONE);
      frame.mainImage3.setVisibility(View.VISIBLE);
      frame.mainImage3.recycle();
      cellImage = frame.mainImage3;
      cellPath = frame.tempPaths[2];
    } else if(requestCode == frame.marker4.intValue()) {
      if(list == null)
        return;
      Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
      if (bitmap == null) {
        onHanlderFailure(requestCode, "Photo not loaded");
        return;
      }
      String tempDir = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
      File dir = new File(tempDir);
      if(!dir.exists())
		dir.mkdir();
      File file = new File((new StringBuilder()).append(tempDir).append(File.separator).append("IMG4").append(".jpeg").toString());
      FileOutputStream outputStream = null;
      try {
        outputStream = new FileOutputStream(file);
      } catch (FileNotFoundException e) {
		e.printStackTrace();
		onHanlderFailure(requestCode, "Photo not loaded");
		return;
	  }
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
      try {
        outputStream.close();
      } catch (IOException e) {
		e.printStackTrace();
	  }
      SixCollageFrame.selectIcon4.setVisibility(View.GONE);
      frame.mainImage4.setVisibility(View.VISIBLE);
      frame.mainImage4.recycle();
      cellImage = frame.mainImage4;
      cellPath = frame.tempPaths[3];
    } else if(requestCode == frame.marker5.intValue())
    {
      if(list == null)
        return;
      Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
      if (bitmap == null) {
        onHanlderFailure(requestCode, "Photo not loaded");
        return;
      }
      String tempDir = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
      File dir = new File(tempDir);
      if(!dir.exists())
		dir.mkdir();
      File file = new File((new StringBuilder()).append(tempDir).append(File.separator).append("IMG5").append(".jpeg").toString());
      FileOutputStream outputStream = null;
      try {
        outputStream = new FileOutputStream(file);
      } catch (FileNotFoundException e) {
		e.printStackTrace();
		onHanlderFailure(requestCode, "Photo not loaded");
		return;
	  }
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
      try {
        outputStream.close();
      } catch (IOException e) {
		e.printStackTrace();
	  }
      SixCollageFrame.selectIcon5.setVisibility(View.GONE);
      frame.mainImage5.setVisibility(View.VISIBLE);
      frame.mainImage5.recycle();
      cellImage = frame.mainImage5;
      cellPath = frame.tempPaths[4];
    } else {
      // This branch also catches a code that matches no marker. Such a code returns here with
      // nothing decoded, written or shown.
      if(requestCode != frame.marker6.intValue() || list == null)
        return;
      Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
      if (bitmap == null) {
        onHanlderFailure(requestCode, "Photo not loaded");
        return;
      }
      String tempDir = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp";
      File dir = new File(tempDir);
      if(!dir.exists())
		dir.mkdir();
      File file = new File((new StringBuilder()).append(tempDir).append(File.separator).append("IMG6").append(".jpeg").toString());
      FileOutputStream outputStream = null;
      try {
        outputStream = new FileOutputStream(file);
      } catch (FileNotFoundException e) {
		e.printStackTrace();
		onHanlderFailure(requestCode, "Photo not loaded");
		return;
	  }
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
      try {
        outputStream.close();
      } catch (IOException e) {
		e.printStackTrace();
	  }
      SixCollageFrame.selectIcon6.setVisibility(View.GONE);
      frame.mainImage6.setVisibility(View.VISIBLE);
      frame.mainImage6.recycle();
      cellImage = frame.mainImage6;
      cellPath = frame.tempPaths[5];
    }
    // Reached only after a branch has assigned both locals. ImageSource.uri wraps the string so
    // the subsampling view can load it.
    cellImage.setImage(com.davemorrissey.labs.subscaleview.ImageSource.uri(cellPath));
  }
}
