/*
 * Receives the five-photo picker's result. On success it replaces grid.selectedPhotos with the
 * picked photos and turns them into an array of file paths in pick order. It then starts
 * FiveCollageFrame with that array and the layout position recorded when the grid item was tapped.
 * A failure shows the library's message in a toast.
 */
package com.welberex.photoeditor.collage;

import android.content.Intent;
import android.widget.Toast;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.GalleryFinal;

import java.util.List;

class FiveCollagePickCallback implements GalleryFinal.OnHanlderResultCallback
    {
        final FiveCollageGrid grid;

        FiveCollagePickCallback(FiveCollageGrid instance)
        {
            grid = instance;
        }

        @Override
        public void onHanlderFailure(int i, String s)
        {
            // 0 is the value of Toast.LENGTH_SHORT.
            Toast.makeText(grid.getApplicationContext(), s, 0).show();
        }

        @Override
        public void onHanlderSuccess(int i, List<PhotoInfo> list)
        {
            Intent i1;
            // A null or empty list does nothing, and no frame is opened.
            if (list != null && !list.isEmpty())
            {
                // Clearing first keeps photos from an earlier pick out of the new layout.
                grid.selectedPhotos.clear();
                grid.selectedPhotos.addAll(list);
                String as[] = new String[grid.selectedPhotos.size()];
                for (int j = 0; j < as.length; j++)
                {
                    as[j] = grid.selectedPhotos.get(j).getPhotoPath();
                }

                i1 = new Intent(grid.getApplicationContext(), FiveCollageFrame.class);
                i1.putExtra("Position", grid.selectedPosition);
                i1.putExtra("Path", as);
                grid.startActivity(i1);
            }
        }
    }
