// Stand-in for the GalleryFinal photo picker's theme (ThemeConfig), which no registry serves.
package cn.finalteam.galleryfinal;

import android.graphics.drawable.Drawable;

/** The picker's colours and backgrounds; the small picker keeps the app's own look. */
public class ThemeConfig {

    /** Builder of the theme: colour and background setters, then build. */
    public static class Builder {
        /**
         * Ignores its colour and returns this, as every setter here does; the library's builder
         * keeps each value for the theme that build returns.
         */
        public Builder a(int color) { return this; }
        public Builder b(int color) { return this; }
        public Builder e(int color) { return this; }
        public Builder f(int color) { return this; }
        public Builder g(int color) { return this; }
        public Builder a(Drawable background) { return this; }
        public Builder b(Drawable background) { return this; }

        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
