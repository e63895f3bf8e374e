// Stand-in for the GalleryFinal photo picker's theme (ThemeConfig), which no registry serves.
package cn.finalteam.galleryfinal;

import android.graphics.drawable.Drawable;

/** The picker's colours and backgrounds; the small picker keeps the app's own look. */
public class x {

    /** Builder of the theme: colour and background setters, then build. */
    public static class a_2 {
        public a_2 a(int color) { return this; }
        public a_2 b(int color) { return this; }
        public a_2 e(int color) { return this; }
        public a_2 f(int color) { return this; }
        public a_2 g(int color) { return this; }
        public a_2 a(Drawable background) { return this; }
        public a_2 b(Drawable background) { return this; }

        public x a() {
            return new x();
        }
    }
}
