/*
 * Plugs Picasso into the galleryfinal picker as its image loader, so Picasso decodes every
 * thumbnail the picker asks for from its file path.
 */
package com.welberex.photoeditor.gallery;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * The picker's image loader: shows each photo file through Picasso, tagged with the picker's
 * activity so that CollageOptions can pause those loads while the grid scrolls.
 */
public class BackgroundOptions implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height) {
        // The thumbnail is resized to the cell's size and center-cropped to fill it, and the
        // activity is the tag that pauseTag and resumeTag match.
        Picasso.with(activity).load(new File(path)).resize(width, height).centerCrop().tag(activity).into(imageView);
    }
}
