/*
 * Receives the three-photo picker's result. On success it replaces grid.selectedPhotos with the
 * picked photos and builds their file paths in pick order. It then starts ThreeCollageFrame with
 * that path array and grid.resultCode as the layout position. A failure shows the library's
 * message in a short toast, since 0 equals Toast.LENGTH_SHORT.
 */
package com.welberex.photoeditor.collage;

import android.content.Intent;
import android.widget.Toast;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.GalleryFinal;

import java.util.List;

class ThreeCollageGridPickCallback implements GalleryFinal.OnHanlderResultCallback
    {
        final ThreeCollageGrid grid;

        ThreeCollageGridPickCallback(ThreeCollageGrid instance)
        {
            grid = instance;
        }

        @Override
        public void onHanlderFailure(int i, String s)
        {
            Toast.makeText(grid.getApplicationContext(), s, 0).show();
        }

        @Override
        public void onHanlderSuccess(int i, List<PhotoInfo> s)
        {
            Intent i1;
            // A null or empty list does nothing, and no frame is opened.
            if (s != null && !s.isEmpty())
            {
                // Clearing first keeps photos from an earlier pick out of this layout.
                grid.selectedPhotos.clear();
                grid.selectedPhotos.addAll(s);
                String as[] = new String[grid.selectedPhotos.size()];
                for (int j = 0; j < as.length; j++)
                {
                    as[j] = grid.selectedPhotos.get(j).getPhotoPath();
                }

                i1 = new Intent(grid.getApplicationContext(), ThreeCollageFrame.class);
                i1.putExtra("Position", grid.resultCode);

                i1.putExtra("Path", as);
                grid.startActivity(i1);
            }
        }
    }
