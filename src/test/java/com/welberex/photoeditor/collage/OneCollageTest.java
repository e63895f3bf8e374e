package com.welberex.photoeditor.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.Screens;
import com.welberex.photoeditor.ShareActivitySingle;
import com.welberex.photoeditor.TextFormatActivity;
import com.welberex.photoeditor.edit.FilterActivity;
import com.welberex.photoeditor.items.CollageResources;
import com.welberex.photoeditor.sticker.StickerView;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The one-photo collage, from the start's "1 photo" button. DCIM holds a.jpg (red) and b.jpg (blue). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OneCollageTest {

    private File red;
    private File blue;

    @Before
    public void pictures() throws Exception {
        red = Screens.picture("a.jpg", Color.RED);
        blue = Screens.picture("b.jpg", Color.BLUE);
    }

    @Test
    public void gridOpensTheFrameWithTheTappedLayoutAndThePickedPhoto() {
        OneCollageGrid grid = Screens.open(1);
        GridView layouts = (GridView) grid.findViewById(R.id.art_grid_view);
        assertEquals(8, layouts.getAdapter().getCount());

        layouts.performItemClick(null, 5, 5);
        Screens.pick(1);

        Intent frame = Screens.next();
        assertEquals(OneCollageFrame.class.getName(), frame.getComponent().getClassName());
        assertEquals(5, frame.getIntExtra("Position", -1));
        assertEquals(blue.getPath(), frame.getStringExtra("Path"));
    }

    @Test
    public void frameCopiesAndShowsThePhotoOverItsBlurredBackground() throws Exception {
        OneCollageFrame frame = frame(0);

        assertTrue(FileUtils.contentEquals(red, new File(frame.tempImagePath)));
        assertTrue(frame.mainImage.isReady());
        assertEquals(View.GONE, frame.selectImage.getVisibility());
        assertNull(frame.bigGear.getAnimation());
        Screens.settle(frame, () -> OneCollageFrame.blurImage.getDrawable() != null);
        assertColour(Color.RED, shown(OneCollageFrame.blurImage));
    }

    @Test
    public void longPressEditsChangesSetsAsBackgroundRotatesAndDeletesThePhoto() throws Exception {
        OneCollageFrame frame = frame(0);

        choose(options(frame, 5), 0);
        Intent edit = Screens.next();
        assertEquals(FilterActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(frame.tempImagePath, edit.getStringExtra("image"));
        assertEquals(11, shadowOf(frame).getNextStartedActivityForResult().requestCode);
        shadowOf(frame).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("ImageUri", Uri.fromFile(blue).toString()));
        assertTrue(FileUtils.contentEquals(blue, new File(frame.tempImagePath)));

        choose(options(frame, 5), 2);
        Screens.settle(frame, () -> OneCollageFrame.blurImage.getDrawable() != null);
        assertColour(Color.BLUE, shown(OneCollageFrame.blurImage));

        choose(options(frame, 5), 1);
        Screens.pick(0);
        assertColour(Color.RED, centre(BitmapFactory.decodeFile(frame.tempImagePath)));
        assertEquals(View.VISIBLE, frame.mainImage.getVisibility());

        choose(options(frame, 5), 4);
        assertEquals(90, frame.mainImage.getOrientation());

        choose(options(frame, 5), 3);
        assertEquals(View.GONE, frame.mainImage.getVisibility());
        assertEquals(View.VISIBLE, frame.selectImage.getVisibility());
    }

    @Test
    public void backgroundCardTakesAGalleryPhotoAColourAndAPreset() throws Exception {
        OneCollageFrame frame = frame(0);
        frame.unselectCard1.performClick();

        Screens.tap(frame.categoryGrid, 0);
        Screens.pick(1);
        Screens.settle(frame, () -> OneCollageFrame.blurImage.getDrawable() != null
                && Color.blue(shown(OneCollageFrame.blurImage)) > 200);

        Screens.tap(frame.categoryGrid, 1);
        frame.getFragmentManager().executePendingTransactions();
        ViewGroup picker = (ViewGroup) ((DialogFragment) frame.getFragmentManager().findFragmentByTag("d")).getView();
        ((SeekBar) picker.getChildAt(2)).setProgress(255);
        picker.getChildAt(picker.getChildCount() - 1).performClick();
        assertNull(OneCollageFrame.blurImage.getDrawable());
        assertEquals(Color.GREEN, ((ColorDrawable) OneCollageFrame.blurImage.getBackground()).getColor());

        Screens.tap(frame.categoryGrid, 2);
        assertEquals(View.VISIBLE, frame.itemGrid.getVisibility());
        Screens.tap(frame.itemGrid, 1);
        assertEquals(drawable(CollageResources.blurImages[1]), shown(OneCollageFrame.blurImage));
    }

    @Test
    public void overlayCardShowsTheChosenOverlay() throws Exception {
        OneCollageFrame frame = frame(0);
        frame.unselectCard2.performClick();

        Screens.tap(frame.categoryGrid, 1);
        Screens.tap(frame.itemGrid, 1);

        assertEquals(drawable(CollageResources.colorIcons0[1]), shown(OneCollageFrame.overlayImage));
    }

    @Test
    public void stickerCardAddsAStickerThatItsCornerDeletes() throws Exception {
        OneCollageFrame frame = frame(0);
        frame.unselectCard3.performClick();

        Screens.tap(frame.categoryGrid, 0);
        Screens.tap(frame.itemGrid, 1);

        assertEquals(1, frame.stickerViews.size());
        assertEquals(1, frame.stickerLayout.getChildCount());
        delete(frame, frame.stickerViews.get(0));
        assertEquals(0, frame.stickerViews.size());
    }

    @Test
    public void textCardTurnsTheTextEditorsResultIntoASticker() throws Exception {
        OneCollageFrame frame = frame(0);
        frame.unselectCard4.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent text = Screens.next();
        assertEquals(TextFormatActivity.class.getName(), text.getComponent().getClassName());
        Bitmap word = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        word.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(frame).receiveResult(text, Activity.RESULT_OK, new Intent().putExtra("Bitmap", png.toByteArray()));

        assertEquals(1, frame.stickerViews.size());
        assertEquals(1, frame.stickerLayout.getChildCount());
        delete(frame, frame.stickerViews.get(0));
        assertEquals(0, frame.stickerViews.size());
    }

    @Test
    public void saveWritesTheCollageAndOpensShare() throws Exception {
        OneCollageFrame frame = frame(0);

        shadowOf(frame).clickMenuItem(R.id.save);

        File saved = saved();
        Bitmap collage = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(frame.fullImageLayout.getWidth(), collage.getWidth());
        assertColour(Color.RED, centre(collage));
        assertShared(frame, saved);
    }

    @Test
    public void backSavesThenShares() throws Exception {
        OneCollageFrame frame = frame(0);

        frame.onBackPressed();
        press(cn.pedant.SweetAlert.R.id.confirm_button);
        File saved = saved();
        press(cn.pedant.SweetAlert.R.id.confirm_button);

        assertShared(frame, saved);
    }

    @Test
    public void emptySlotPlaceholderPicksAPhotoIntoIt() throws Exception {
        OneCollageFrame frame = frame(0);
        choose(options(frame, 5), 3);

        frame.selectImage.performClick();
        Screens.pick(1);

        assertEquals(View.VISIBLE, frame.mainImage.getVisibility());
        assertEquals(View.GONE, frame.selectImage.getVisibility());
        assertColour(Color.BLUE, centre(BitmapFactory.decodeFile(frame.tempImagePath)));
    }

    @Test
    public void layoutsWithoutBackgroundHideItAndOfferFourOptions() throws Exception {
        OneCollageFrame frame = frame(2);

        assertEquals(View.GONE, frame.backgroundLayout.getVisibility());
        assertNull(OneCollageFrame.blurImage.getDrawable());
        choose(options(frame, 4), 3);
        assertEquals(90, frame.mainImage.getOrientation());
        choose(options(frame, 4), 2);
        assertEquals(View.GONE, frame.mainImage.getVisibility());
    }

    @Test
    public void picksAndResultsChangeOnlyWhatAskedForThem() throws Exception {
        OneCollageFrame frame = frame(0);
        frame.unselectCard1.performClick();
        Screens.tap(frame.categoryGrid, 0);
        Screens.pick(1);
        Screens.settle(frame, () -> OneCollageFrame.blurImage.getDrawable() != null
                && Color.blue(shown(OneCollageFrame.blurImage)) > 200);
        assertTrue(FileUtils.contentEquals(red, new File(frame.tempImagePath)));

        choose(options(frame, 5), 1);
        Screens.pick();
        assertEquals("No photo picked", ShadowToast.getTextOfLatestToast());
        assertTrue(FileUtils.contentEquals(red, new File(frame.tempImagePath)));

        choose(options(frame, 5), 0);
        shadowOf(frame).receiveResult(Screens.next(), Activity.RESULT_CANCELED, null);
        assertTrue(FileUtils.contentEquals(red, new File(frame.tempImagePath)));
    }

    @Test
    public void backsNotNowAndExitCloseWithoutSharing() throws Exception {
        OneCollageFrame frame = frame(0);
        frame.onBackPressed();
        press(cn.pedant.SweetAlert.R.id.confirm_button);
        saved().delete();
        press(cn.pedant.SweetAlert.R.id.cancel_button);
        assertTrue(frame.isFinishing());

        OneCollageFrame other = frame(0);
        other.onBackPressed();
        press(cn.pedant.SweetAlert.R.id.cancel_button);
        assertTrue(other.isFinishing());
        assertEquals(0, folder().list().length);
        assertNull(Screens.next());
    }

    /** The start's "1 photo" button, the layout at position, the red photo: the frame once loaded. */
    private static OneCollageFrame frame(int position) throws Exception {
        OneCollageGrid grid = Screens.open(1);
        ((GridView) grid.findViewById(R.id.art_grid_view)).performItemClick(null, position, position);
        Screens.pick(0);
        OneCollageFrame frame = Screens.start(Screens.next());
        Screens.settle(frame, () -> frame.processLayout.getVisibility() == View.GONE);
        return frame;
    }

    /** Draws the screen (the photo view loads when drawn) and lets time pass until the condition holds. */

    /** Long-presses the photo; the options dialog, checked to hold that many entries. */
    private static AlertDialog options(OneCollageFrame frame, int entries) {
        long t = SystemClock.uptimeMillis();
        frame.mainImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        frame.mainImage.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20, 20, 0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(entries, dialog.getListView().getAdapter().getCount());
        return dialog;
    }

    private static void choose(AlertDialog options, int entry) {
        options.getListView().performItemClick(null, entry, entry);
    }

    /** Focuses the sticker and taps its delete corner. */
    private static void delete(OneCollageFrame frame, StickerView sticker) throws Exception {
        Screens.settle(frame, () -> sticker.getWidth() > 0);
        sticker.setFocusable(true);
        RectF rect = sticker.getContentRect();
        long t = SystemClock.uptimeMillis();
        sticker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rect.right, rect.top, 0));
        assertEquals(0, frame.stickerLayout.getChildCount());
    }

    private static void press(int button) {
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(button).performClick();
    }

    private static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "PIPCollage");
    }

    /** The one collage in PIPCollage. */
    private static File saved() {
        File[] files = folder().listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpeg"));
        return files[0];
    }

    private static void assertShared(OneCollageFrame frame, File saved) {
        Intent share = Screens.next();
        assertEquals(ShareActivitySingle.class.getName(), share.getComponent().getClassName());
        assertEquals(saved.getPath(), share.getStringExtra("ImagePath"));
        assertTrue(frame.isFinishing());
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int shown(ImageView view) {
        return centre(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    private static int drawable(int id) {
        return centre(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id));
    }

    private static void assertColour(int expected, int actual) {
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 40
                && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }
}
