/*
 * Static helpers that chain Robolectric steps into user actions: they start the app, follow each
 * started intent with next() and start(), pick photos, answer dialogs, and focus or delete
 * stickers. Started intents form a queue, and next() takes one off it, so each call has to come
 * after the action that started that screen. settle and waitFor drive the main looper until a
 * condition holds. The colour helpers read one pixel and compare it within a tolerance, because
 * JPEG and blur shift the channels.
 */
package com.welberex.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.jess.ui.TwoWayGridView;
import com.welberex.photoeditor.sticker.StickerView;

import org.apache.commons.io.FileUtils;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Test helpers: pictures on the device, the start's buttons, the picker, the row grids, the
 * frames' dialogs and stickers, the saved collage and the colours that pictures show.
 */
public final class Screens {

    /**
     * Holds only static helpers and is never instantiated.
     */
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
        // The result of mkdirs is ignored, so a folder that already exists is fine.
        dir.mkdirs();
        File file = new File(dir, name);
        // 64 by 48 pixels at JPEG quality 90; ShareActivitySingleTest checks these exact sizes.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A file in the picker's folder that is no picture; its name sorts after the pictures. */
    public static File unreadable() throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "zz.jpg");
        // The file holds plain text, so any attempt to decode it as an image fails.
        FileUtils.writeStringToFile(file, "no picture", "UTF-8");
        return file;
    }

    /** The folder the frames copy the photos into. */
    public static File temp() {
        return new File(Environment.getExternalStorageDirectory(), ".pipcollagetemp");
    }

    /** Puts a file where the folder was, so that nothing can be written into it. */
    public static void block(File folder) throws Exception {
        // createNewFile returns false if anything is left at the path, and then the assertion
        // fails the test.
        FileUtils.deleteDirectory(folder);
        assertTrue(folder.createNewFile());
    }

    /** Starts the app and taps the start's button; returns the screen it opens, set up. */
    public static <T extends Activity> T open(int button) {
        // setupActivity runs the activity up to resumed, so its buttons exist and can be clicked.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // The click starts an activity; the shadow only records that intent, and next() takes it.
        buttons.getChildAt(button).performClick();
        return start(next());
    }

    /** The next activity started by any screen. */
    public static Intent next() {
        // Removes the returned intent from the queue and gives null when nothing was started; a
        // null then fails in start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates and sets up the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // The intent must name a component explicitly; the class is loaded from that name.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, resume and visible, and this intent becomes the activity's
            // getIntent.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the picker that was just started and picks the photos at these positions (none: leaves). */
    public static void pick(int... positions) {
        Activity picker = start(next());
        // If the picker finished itself during setup, nothing is picked.
        if (picker.isFinishing()) {
            return;
        }
        if (positions.length == 0) {
            // Leaving with back returns without a pick.
            picker.onBackPressed();
            return;
        }
        ViewGroup screen = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The grid is taken to be the screen's last child; each position is passed as its id as
        // well.
        GridView grid = (GridView) screen.getChildAt(screen.getChildCount() - 1);
        for (int position : positions) {
            grid.performItemClick(null, position, position);
        }
        // Only when the screen's first child is a Button is it pressed after the taps.
        if (screen.getChildAt(0) instanceof Button) {
            screen.getChildAt(0).performClick();
        }
    }

    /** Taps the item at position of a row grid. */
    public static void tap(TwoWayGridView grid, int position) {
        ((ViewGroup) grid.getChildAt(0)).getChildAt(position).performClick();
    }

    /** Long-presses the view; the options dialog that it opens. */
    public static AlertDialog longPress(View view) {
        // Both events share one downTime so they form a single gesture; idling a second of clock
        // time in between lets the long-press timeout fire before UP.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20, 20, 0));
        // The cast fails if the latest dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the entry of the options dialog. */
    public static void choose(AlertDialog options, int entry) {
        // The entry is passed as both position and id.
        options.getListView().performItemClick(null, entry, entry);
        // Runs the work that the choice posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button (confirm_button or cancel_button) of the SweetAlertDialog shown last. */
    public static void press(int button) {
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(button).performClick();
    }

    /** Lays the sticker out, then taps the screen at its middle, which focuses it. */
    public static void focus(Activity screen, StickerView sticker) throws Exception {
        // A width above 0 means layout has run, so onSizeChanged has centred the bitmap and its
        // content rect is final.
        settle(screen, () -> sticker.getWidth() > 0);
        // The tap goes through the activity's dispatchTouchEvent, not the sticker, so the screen's
        // own touch handling runs.
        touch(screen, sticker, sticker.getContentRect().centerX(), sticker.getContentRect().centerY());
    }

    /** Focuses the sticker, then taps its delete corner. */
    public static void delete(Activity screen, StickerView sticker) throws Exception {
        focus(screen, sticker);
        // The rect is read after focusing; its top-right corner lies inside the delete radius.
        RectF rect = sticker.getContentRect();
        touch(screen, sticker, rect.right, rect.top);
    }

    /** A tap on the screen at a point of the view. */
    private static void touch(Activity screen, View view, float x, float y) {
        int[] at = new int[2];
        // Screen dispatch takes window coordinates, so the view's offset is added; a view at (0,
        // 120) tapped at (240, 240) gets (240, 360).
        view.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same point and time make a tap with no drag.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
    }

    /** The filter screen's answer: the picture file as "ImageUri". */
    public static Intent filtered(File picture) {
        return new Intent().putExtra("ImageUri", Uri.fromFile(picture).toString());
    }

    /** The folder the frames save into. */
    public static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "PIPCollage");
    }

    /** The one collage in PIPCollage. */
    public static File saved() {
        File[] files = folder().listFiles();
        // The test fails unless exactly one file is there; a missing folder makes listFiles return
        // null.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpeg"));
        return files[0];
    }

    /** The share screen was opened with the saved file, and the frame closes. */
    public static void assertShared(Activity frame, File saved) {
        Intent share = next();
        assertEquals(ShareActivitySingle.class.getName(), share.getComponent().getClassName());
        assertEquals(saved.getPath(), share.getStringExtra("ImagePath"));
        // Opening the share screen must also finish the frame.
        assertTrue(frame.isFinishing());
    }

    /** The colour at the bitmap's centre. */
    public static int centre(Bitmap bitmap) {
        // Integer division picks the middle pixel: for 64 by 48 that is (32, 24).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The colour at the centre of the bitmap that the view shows. */
    public static int shown(ImageView view) {
        // Fails with a cast error unless the view shows a BitmapDrawable.
        return centre(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    /** The colour at the centre of the drawable resource. */
    public static int drawable(int id) {
        return centre(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id));
    }

    /** The colour at the top-left corner of the view's picture: an overlay's frame (its middle is clear). */
    public static int corner(ImageView view) {
        // Reads pixel (0, 0), not the centre, because an overlay is clear in its middle.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** The colour at the top-left corner of the drawable resource. */
    public static int corner(int id) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id).getPixel(0, 0);
    }

    /** The colour at the centre of the picture file is near the expected one. */
    public static void assertColor(int expected, String path) {
        // decodeFile returns null for a file that is no picture, so this then throws.
        assertColor(expected, centre(BitmapFactory.decodeFile(path)));
    }

    /** Each channel is within 40 of the expected colour's (JPEG and blur shift them a little). */
    public static void assertColor(int expected, int actual) {
        // The bound is strict and alpha is ignored; for example, an expected blue of 255 with an
        // actual 230 differs by 25 and passes. The message shows the actual colour in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 40
                && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }

    /**
     * Draws the screen (image views load once drawn) and runs the main looper with its clock
     * (Picasso delivers after a delay), letting background work finish, until the condition holds.
     */
    public static void settle(Activity screen, Callable<Boolean> condition) throws Exception {
        // One 480 by 800 bitmap is reused on every round as the drawing target.
        Bitmap canvas = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        waitFor(() -> {
            // Drawing the whole decor view is what starts the image views loading.
            screen.getWindow().getDecorView().draw(new Canvas(canvas));
            // Advances the looper's clock by 100 ms each round; over waitFor's 200 rounds that is
            // at most 20 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** Runs the main looper, letting background work finish, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 200 rounds with a 25 ms real sleep each give background threads about 5 s before the
        // test times out.
        for (int i = 0; i < 200; i++) {
            // idle runs tasks that are already due, without moving the clock.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
