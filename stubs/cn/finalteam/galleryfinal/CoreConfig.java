// Stand-in for the GalleryFinal photo picker's configuration (CoreConfig), which no registry serves.
package cn.finalteam.galleryfinal;

import android.content.Context;

/** What the picker shows photos with: the app's image loader and its scroll listener. */
public class CoreConfig {

    final Context context;
    final ImageLoader imageLoader;
    PauseOnScrollListener pauseOnScrollListener;

    CoreConfig(Context context, ImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
    }

    /** Builder of the configuration. */
    public static class Builder {

        private final CoreConfig config;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            // The theme argument is dropped here, whereas GalleryFinal's builder keeps it for the
            // picker's look.
            config = new CoreConfig(context, imageLoader);
        }

        /** The small picker has no editing, cropping or camera to switch. */
        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            return this;
        }

        public Builder setPauseOnScrollListener(PauseOnScrollListener listener) {
            config.pauseOnScrollListener = listener;
            return this;
        }

        public CoreConfig build() {
            return config;
        }
    }
}
