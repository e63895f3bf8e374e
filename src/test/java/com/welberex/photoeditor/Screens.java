package com.welberex.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.jess.ui.TwoWayGridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Test helpers: pictures on the device, the start's buttons, the picker and the row grids. */
public final class Screens {

    private Screens() {
    }

    /**
     * Writes a small JPEG of one colour into the device's DCIM folder, where the picker looks.
     * The image views decode on background threads; the native graphics library looks up its
     * buffer classes on the first such call, which only works from the test's own thread, so a
     * buffer call is made here first.
     */
    public static File picture(String name, int color) throws Exception {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Starts the app and taps the start's button; returns the screen it opens, set up. */
    public static <T extends Activity> T open(int button) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(button).performClick();
        return start(next());
    }

    /** The next activity started by any screen. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates and sets up the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the picker that was just started and picks the photos at these positions (none: leaves). */
    public static void pick(int... positions) {
        Activity picker = start(next());
        if (picker.isFinishing()) {
            return;
        }
        if (positions.length == 0) {
            picker.onBackPressed();
            return;
        }
        ViewGroup screen = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) screen.getChildAt(screen.getChildCount() - 1);
        for (int position : positions) {
            grid.performItemClick(null, position, position);
        }
        if (screen.getChildAt(0) instanceof Button) {
            screen.getChildAt(0).performClick();
        }
    }

    /** Taps the item at position of a row grid. */
    public static void tap(TwoWayGridView grid, int position) {
        ((ViewGroup) grid.getChildAt(0)).getChildAt(position).performClick();
    }

    /**
     * Draws the screen (image views load once drawn) and runs the main looper with its clock
     * (Picasso delivers after a delay), letting background work finish, until the condition holds.
     */
    public static void settle(Activity screen, Callable<Boolean> condition) throws Exception {
        Bitmap canvas = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        waitFor(() -> {
            screen.getWindow().getDecorView().draw(new Canvas(canvas));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** Runs the main looper, letting background work finish, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
