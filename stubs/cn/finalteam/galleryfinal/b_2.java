// Stand-in for the GalleryFinal photo picker's configuration (CoreConfig), which no registry serves.
package cn.finalteam.galleryfinal;

import android.content.Context;

/** What the picker shows photos with: the app's image loader and its scroll listener. */
public class b_2 {

    final Context context;
    final g_2 imageLoader;
    PauseOnScrollListener pauseOnScrollListener;

    b_2(Context context, g_2 imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
    }

    /** Builder of the configuration. */
    public static class a_2 {

        private final b_2 config;

        public a_2(Context context, g_2 imageLoader, x themeConfig) {
            config = new b_2(context, imageLoader);
        }

        /** setFunctionConfig: the small picker has no editing, cropping or camera to switch. */
        public a_2 a(d_2 functionConfig) {
            return this;
        }

        /** setPauseOnScrollListener. */
        public a_2 a(PauseOnScrollListener listener) {
            config.pauseOnScrollListener = listener;
            return this;
        }

        /** build. */
        public b_2 a() {
            return config;
        }
    }
}
