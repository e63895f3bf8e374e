// Stand-in for the GalleryFinal photo picker (GalleryFinal), which no registry serves.
package cn.finalteam.galleryfinal;

import android.content.Intent;

import java.util.List;

/** Opens the picker and hands its result to the caller's callback. */
public final class e_2 {

    static b_2 config;
    static int requestCode;
    static int maxSize;
    static a_2 callback;

    /** init: the configuration the next open call uses. */
    public static void a(b_2 coreConfig) {
        config = coreConfig;
    }

    /** Pick one photo. */
    public static void a(int code, a_2 resultCallback) {
        open(code, 1, resultCallback);
    }

    /** Pick up to max photos. */
    public static void a(int code, int max, a_2 resultCallback) {
        open(code, max, resultCallback);
    }

    /** Pick one photo with the given function options. */
    public static void b(int code, d_2 functionConfig, a_2 resultCallback) {
        open(code, 1, resultCallback);
    }

    private static void open(int code, int max, a_2 resultCallback) {
        requestCode = code;
        maxSize = max;
        callback = resultCallback;
        config.context.startActivity(new Intent(config.context, PickerActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The result callback: success with the picked photos, or failure with a message. */
    public interface a_2 {
        void a(int requestCode, List<cn.finalteam.galleryfinal.b.b_2> photos);

        void a(int requestCode, String message);
    }
}
