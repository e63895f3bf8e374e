// Stand-in for the GalleryFinal photo picker's image loader interface (ImageLoader), which no registry serves.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** How the picker shows a photo file in a cell; the app supplies the implementation. */
public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height);
}
