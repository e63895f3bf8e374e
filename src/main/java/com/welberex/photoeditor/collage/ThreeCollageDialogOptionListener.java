/*
 * Handles a choice in the three-image frame's per-image options dialog: index is the image slot
 * the dialog serves, and which is the chosen entry. Entry 0 sends that slot's saved image to
 * FilterActivity, entry 1 replaces it through the gallery picker, entry 2 hides the image and
 * shows its select placeholder, and entry 3 asks the frame to rotate it. For a slot other than 0,
 * 1 or 2, entries 0 to 2 do nothing, because each falls to a break that leaves the switch.
 */
package com.welberex.photoeditor.collage;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.welberex.photoeditor.edit.FilterActivity;
import com.welberex.photoeditor.gallery.CollageOptions;

class ThreeCollageDialogOptionListener implements DialogInterface.OnClickListener {
    final ThreeCollageFrame frame;
    /**
     * Image slot this listener serves, fixed at construction. Only 0, 1 and 2 reach an action in
     * entries 0 to 2, while entry 3 passes it to rotateImage unchecked.
     */
    final int index;

    ThreeCollageDialogOptionListener(ThreeCollageFrame threeCollageFrame, int index) {
        frame = threeCollageFrame;
        this.index = index;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0: {
                Intent intent;
                int requestCode;
                if (index == 0) {
                    intent = new Intent(frame.getApplicationContext(), FilterActivity.class);
                    intent.putExtra("image", frame.savedImagePaths[0]);
                    // Request codes 11, 12 and 13 map to slots 0, 1 and 2, so the frame's activity
                    // result can tell which image came back filtered. For example, slot 1 sends
                    // savedImagePaths[1] with code 12.
                    requestCode = 11;
                } else if (index == 1) {
                    intent = new Intent(frame.getApplicationContext(), FilterActivity.class);
                    intent.putExtra("image", frame.savedImagePaths[1]);
                    requestCode = 12;
                } else if (index == 2) {
                    intent = new Intent(frame.getApplicationContext(), FilterActivity.class);
                    intent.putExtra("image", frame.savedImagePaths[2]);
                    requestCode = 13;
                } else {
                    break;
                }
                frame.startActivityForResult(intent, requestCode);
                break;
            }
            case 1: {
                Integer id;
                if (index == 0) {
                    CoreConfig.Builder builder = new CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig);
                    builder.setFunctionConfig(frame.functionConfig);
                    builder.setPauseOnScrollListener(new CollageOptions(false, true));
                    frame.galleryConfig = builder.build();
                    // The configuration is rebuilt and installed before each pick. firstCode,
                    // secondCode or thirdCode becomes the request code that photoListener
                    // receives, marking the slot to refill.
                    GalleryFinal.init(frame.galleryConfig);
                    id = frame.firstCode;
                } else if (index == 1) {
                    CoreConfig.Builder builder = new CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig);
                    builder.setFunctionConfig(frame.functionConfig);
                    builder.setPauseOnScrollListener(new CollageOptions(false, true));
                    frame.galleryConfig = builder.build();
                    GalleryFinal.init(frame.galleryConfig);
                    id = frame.secondCode;
                } else if (index == 2) {
                    CoreConfig.Builder builder = new CoreConfig.Builder(frame.getApplicationContext(), frame.imageLoader, frame.themeConfig);
                    builder.setFunctionConfig(frame.functionConfig);
                    builder.setPauseOnScrollListener(new CollageOptions(false, true));
                    frame.galleryConfig = builder.build();
                    GalleryFinal.init(frame.galleryConfig);
                    id = frame.thirdCode;
                } else {
                    break;
                }
                GalleryFinal.openGallerySingle(id, frame.functionConfig, frame.photoListener);
                break;
            }
            case 2: {
                if (index == 0) {
                    frame.mainImage1.setVisibility(View.GONE);
                    // Only visibility changes here; the image view and its saved path stay as they
                    // were.
                    ThreeCollageFrame.mainSelect1.setVisibility(View.VISIBLE);
                } else if (index == 1) {
                    frame.mainImage2.setVisibility(View.GONE);
                    ThreeCollageFrame.mainSelect2.setVisibility(View.VISIBLE);
                } else if (index == 2) {
                    frame.mainImage3.setVisibility(View.GONE);
                    ThreeCollageFrame.mainSelect3.setVisibility(View.VISIBLE);
                } else {
                    break;
                }
                break;
            }
            case 3: {
                frame.rotateImage(index);
                break;
            }
            default:
                break;
        }
    }
}
