// Stand-in for the GalleryFinal photo picker (GalleryFinal), which no registry serves.
package cn.finalteam.galleryfinal;

import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

/** Opens the picker and hands its result to the caller's callback. */
public final class GalleryFinal {

    static CoreConfig config;
    static int requestCode;
    static int maxSize;
    static OnHanlderResultCallback callback;

    /** The configuration the next open call uses. */
    public static void init(CoreConfig coreConfig) {
        config = coreConfig;
    }

    /** Pick one photo. */
    public static void openGallerySingle(int code, OnHanlderResultCallback resultCallback) {
        open(code, 1, resultCallback);
    }

    /** Pick up to max photos. */
    public static void openGalleryMuti(int code, int max, OnHanlderResultCallback resultCallback) {
        open(code, max, resultCallback);
    }

    /** Pick one photo with the given function options. */
    public static void openGallerySingle(int code, FunctionConfig functionConfig, OnHanlderResultCallback resultCallback) {
        // The function options are ignored here, while GalleryFinal applies them to that single
        // pick.
        open(code, 1, resultCallback);
    }

    private static void open(int code, int max, OnHanlderResultCallback resultCallback) {
        requestCode = code;
        maxSize = max;
        callback = resultCallback;
        config.context.startActivity(new Intent(config.context, PickerActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The result callback: success with the picked photos, or failure with a message. */
    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int requestCode, List<PhotoInfo> photos);

        void onHanlderFailure(int requestCode, String message);
    }
}
