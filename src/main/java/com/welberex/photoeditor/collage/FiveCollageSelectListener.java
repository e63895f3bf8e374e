package com.welberex.photoeditor.collage;

import android.widget.Toast;

import java.io.File;
import java.util.List;

import cn.finalteam.galleryfinal.b.b_2;
import cn.finalteam.galleryfinal.e_2;

import e.e.a.C;
import e.e.a.J;
import e.e.a.x;

/**
 * Picker result for the five-image frame. The first chosen photo becomes the background image.
 */
class FiveCollageSelectListener implements e_2.a_2 {
    final FiveCollageFrame frame;

    FiveCollageSelectListener(FiveCollageFrame fiveCollageFrame) {
        frame = fiveCollageFrame;
    }

    public void a(int requestCode, List<b_2> resultList) {
        // pendingItems is replaced, not appended to, so it holds only the latest result.
        frame.pendingItems.clear();
        frame.pendingItems.addAll(resultList);
        // Only the first entry is used; any others stay in pendingItems.
        String imagePath = frame.pendingItems.get(0).c();
        // thumbSize serves as the request code here. Results with other codes only refresh
        // pendingItems.
        if (requestCode == FiveCollageFrame.thumbSize) {
            if (resultList != null) {
                J requestBuilder = C.a(frame.getApplicationContext())
                        .a(new File(imagePath));
                requestBuilder.a(x.NO_CACHE);
                requestBuilder.a(FiveCollageFrame.blurImage);
                // Marks the background as an image rather than a color.
                frame.hasBackgroundColor = false;
            }
        }
    }

    /**
     * Picker errors appear as a short toast.
     */
    public void a(int requestCode, String errorMsg) {
        Toast.makeText(frame.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }
}
