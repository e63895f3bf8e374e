/*
 * Covers the two-photo collage end to end under Robolectric with native graphics. TwoCollageGrid
 * offers eight layouts and accepts up to two photos. TwoCollageFrame copies the photos into temp
 * files, shows them, and offers long-press options, four bottom cards, saving and sharing. Red,
 * blue and green pictures, at picker positions 0, 1 and 2, are written before each test so that
 * slots can be told apart by colour. The frame helper runs the grid, the picker and the started
 * intent in that order, and returns only after loadingLayout is gone. The tests fix the request
 * codes 10 and 11 for the two edits and 1 for the text editor, the gallery background route, and
 * the date-and-time format of the saved file name.
 */
package com.welberex.photoeditor.collage;

import static com.welberex.photoeditor.Screens.assertColor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.Screens;
import com.welberex.photoeditor.TextFormatActivity;
import com.welberex.photoeditor.edit.FilterActivity;
import com.welberex.photoeditor.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The two-photo collage, from the start's "2 photos" button to its frame. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TwoCollageTest {

    /**
     * Kept as fields so tests can compare intent paths against these files' absolute paths and
     * know which colour each picker position holds.
     */
    File red, blue, green;

    /**
     * Written in this order before every test, which fixes red at position 0, blue at 1 and green
     * at 2.
     */
    @Before
    public void pictures() throws Exception {
        red = Screens.picture("a.jpg", Color.RED);
        blue = Screens.picture("b.jpg", Color.BLUE);
        green = Screens.picture("c.jpg", Color.GREEN);
    }

    /** Start → "2 photos" → layout at position → picker picks → the frame, loaded. */
    static TwoCollageFrame frame(int position, int... picks) throws Exception {
        // The position doubles as item position and item id. The picks are picker positions in
        // slot order, and a single pick leaves the second slot empty.
        TwoCollageGrid grid = Screens.open(2);
        ((GridView) grid.findViewById(R.id.art_grid_view)).performItemClick(null, position, position);
        Screens.pick(picks);
        // The frame is started from the intent the grid recorded last, so it gets exactly the
        // Position and Path extras checked below.
        TwoCollageFrame frame = Screens.start(Screens.next());
        // Returning before loadingLayout is GONE would let a test read temp copies that are not
        // written yet.
        Screens.settle(frame, () -> frame.loadingLayout.getVisibility() == View.GONE);
        return frame;
    }

    // The grid's 8 layouts; up to 2 photos; the frame gets "Position" and "Path".
    @Test
    public void gridPicksALayoutThenUpToTwoPhotosForTheFrame() {
        TwoCollageGrid grid = Screens.open(2);
        GridView layouts = (GridView) grid.findViewById(R.id.art_grid_view);
        // Eight layouts are expected, the same count as the three-photo grid.
        assertEquals(8, layouts.getAdapter().getCount());
        layouts.performItemClick(null, 5, 5);
        // Three picks in the order 1, 0, 2 give only the first two paths, in pick order: blue,
        // then red. The green third pick is dropped.
        Screens.pick(1, 0, 2);
        Intent open = Screens.next();
        assertEquals(TwoCollageFrame.class.getName(), open.getComponent().getClassName());
        assertEquals(5, open.getIntExtra("Position", -1));
        // Absolute paths are compared, so the grid must pass the picker's paths through unchanged.
        assertArrayEquals(new String[]{blue.getAbsolutePath(), red.getAbsolutePath()}, open.getStringArrayExtra("Path"));
    }

    // The photos are copied to the temp files and shown; the gears stop.
    @Test
    public void frameCopiesAndShowsBothPhotosThenStopsTheGears() throws Exception {
        // Picks 1 then 0 put blue in the first slot. Its copy is IMG1.jpeg under the
        // .pipcollagetemp folder, not the original file.
        TwoCollageFrame frame = frame(3, 1, 0);
        assertTrue(frame.imagePaths[0].endsWith(".pipcollagetemp/IMG1.jpeg"));
        assertColor(Color.BLUE, frame.imagePaths[0]);
        assertColor(Color.RED, frame.imagePaths[1]);
        // The second view being ready means its copy was decoded. Its placeholder must also be
        // hidden.
        assertTrue(frame.placeholderView2.isReady());
        assertEquals(View.VISIBLE, frame.placeholderView2.getVisibility());
        assertEquals(View.GONE, TwoCollageFrame.selectView2.getVisibility());
        // Both loading animations must be cleared, not only the loading layout hidden.
        assertNull(frame.spinnerView.getAnimation());
        assertNull(frame.progressView.getAnimation());
    }

    // Long-press → Rotate, Set as background, Delete act on the pressed photo.
    @Test
    public void longPressOptionsActOnThePressedPhoto() throws Exception {
        // Layout 1 has a background area, so its dialog has five entries: 0 edit, 1 change, 2
        // background, 3 delete and 4 rotate.
        TwoCollageFrame frame = frame(1, 0, 1);
        AlertDialog options = Screens.longPress(frame.placeholderView2);
        assertEquals(5, options.getListView().getAdapter().getCount());
        Screens.choose(options, 4);
        // Rotate turns only the pressed second photo, to 90 degrees. The first photo stays at 0.
        assertEquals(90, frame.placeholderView2.getOrientation());
        assertEquals(0, frame.placeholderView1.getOrientation());

        // The background is set asynchronously, so the test waits for the drawable. It then shows
        // blue, because the second slot holds blue.
        Screens.choose(Screens.longPress(frame.placeholderView2), 2);
        Screens.settle(frame, () -> TwoCollageFrame.blurView.getDrawable() != null);
        assertColor(Color.BLUE, Screens.shown(TwoCollageFrame.blurView));

        // Delete empties only the pressed slot and shows its placeholder. The first photo remains
        // visible.
        Screens.choose(Screens.longPress(frame.placeholderView2), 3);
        assertEquals(View.GONE, frame.placeholderView2.getVisibility());
        assertEquals(View.VISIBLE, TwoCollageFrame.selectView2.getVisibility());
        assertEquals(View.VISIBLE, frame.placeholderView1.getVisibility());
    }

    // Edit: each photo goes to the filter with its own request code, and each result
    // comes back into that photo only.
    @Test
    public void editSendsEachPhotoWithItsRequestCodeAndTakesBackItsResult() throws Exception {
        // The same green result intent is reused for both edits, so only the request code decides
        // which slot changes.
        TwoCollageFrame frame = frame(1, 0, 1);
        Intent filtered = Screens.filtered(green);
        Screens.choose(Screens.longPress(frame.placeholderView2), 0);
        IntentForResult second = shadowOf(frame).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), second.intent.getComponent().getClassName());
        // The second photo goes out with request code 11 and the first with 10. Each result must
        // land only in the matching copy.
        assertEquals(11, second.requestCode);
        assertEquals(frame.imagePaths[1], second.intent.getStringExtra("image"));
        shadowOf(frame).receiveResult(second.intent, Activity.RESULT_OK, filtered);
        assertColor(Color.GREEN, frame.imagePaths[1]);
        // Red in the first copy proves the result for code 11 did not touch slot one.
        assertColor(Color.RED, frame.imagePaths[0]);

        Screens.choose(Screens.longPress(frame.placeholderView1), 0);
        IntentForResult first = shadowOf(frame).getNextStartedActivityForResult();
        assertEquals(10, first.requestCode);
        assertEquals(frame.imagePaths[0], first.intent.getStringExtra("image"));
        shadowOf(frame).receiveResult(first.intent, Activity.RESULT_OK, filtered);
        // The result for code 10 now turns the first copy green as well.
        assertColor(Color.GREEN, frame.imagePaths[0]);
    }

    // Change: the picker's photo replaces the pressed photo, not the other one.
    @Test
    public void changeReplacesThePressedPhotoOnly() throws Exception {
        TwoCollageFrame frame = frame(2, 0, 1);
        // Entry 1 opens the picker. Green replaces blue in slot two while red stays in slot one.
        Screens.choose(Screens.longPress(frame.placeholderView2), 1);
        Screens.pick(2);
        assertColor(Color.GREEN, frame.imagePaths[1]);
        assertColor(Color.RED, frame.imagePaths[0]);
    }

    // The first layout has no background: its 4-entry dialog deletes at entry 2, and the
    // emptied first slot's placeholder refills that slot.
    @Test
    public void firstLayoutOffersFourOptionsAndRefillsTheEmptiedFirstSlot() throws Exception {
        // Layout 0 hides backgroundLayout. Its dialog drops the background entry and moves delete
        // to index 2.
        TwoCollageFrame frame = frame(0, 0, 1);
        assertEquals(View.GONE, frame.backgroundLayout.getVisibility());
        AlertDialog options = Screens.longPress(frame.placeholderView1);
        assertEquals(4, options.getListView().getAdapter().getCount());
        Screens.choose(options, 2);
        assertEquals(View.GONE, frame.placeholderView1.getVisibility());

        // After the delete, selectView1 is the visible placeholder. Its pick refills slot one
        // without touching blue in slot two.
        TwoCollageFrame.selectView1.performClick();
        Screens.pick(2);
        assertEquals(View.VISIBLE, frame.placeholderView1.getVisibility());
        assertEquals(View.GONE, TwoCollageFrame.selectView1.getVisibility());
        assertColor(Color.GREEN, frame.imagePaths[0]);
        assertColor(Color.BLUE, frame.imagePaths[1]);
    }

    // Presets, the colour picker, then a photo from the gallery (request 150).
    @Test
    public void backgroundCardSetsPresetColourAndGalleryPhoto() throws Exception {
        TwoCollageFrame frame = frame(1, 0, 1);
        // blurView is read once, so all three kinds of background are checked on the same view
        // object.
        ImageView background = TwoCollageFrame.blurView;
        frame.unselectCard1.performClick();
        // Category 2 lists the presets. Item 1 must load R.drawable.blur_2, which the shadow
        // exposes through getCreatedFromResId.
        Screens.tap(frame.textLayer, 2);
        Screens.tap(frame.itemRecycler, 1);
        assertEquals(R.drawable.blur_2, shadowOf(background.getDrawable()).getCreatedFromResId());

        Screens.tap(frame.textLayer, 1);
        frame.getFragmentManager().executePendingTransactions();
        // Category 1 shows the colour dialog fragment under tag d. Pending transactions are
        // executed first so its view exists.
        DialogFragment picker = (DialogFragment) frame.getFragmentManager().findFragmentByTag("d");
        ViewGroup content = (ViewGroup) picker.getView();
        // Clicking the last child without moving anything confirms black. This must clear the
        // preset drawable and set a ColorDrawable background.
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertNull(background.getDrawable());
        assertEquals(Color.BLACK, ((ColorDrawable) background.getBackground()).getColor());

        // Category 0 goes to the gallery. The green pick becomes the background while the first
        // slot keeps its red copy.
        Screens.tap(frame.textLayer, 0);
        Screens.pick(2);
        Screens.settle(frame, () -> background.getDrawable() != null);
        assertColor(Color.GREEN, Screens.shown(background));
        assertColor(Color.RED, frame.imagePaths[0]);
    }

    // An overlay from a set is shown; the first category takes it off.
    @Test
    public void overlayCardShowsTheChosenOverlay() throws Exception {
        TwoCollageFrame frame = frame(1, 0, 1);
        frame.unselectCard2.performClick();
        // Category 2, item 0 shows overlay_3. Category 0 then puts R.drawable.none back, which
        // takes the overlay off.
        Screens.tap(frame.textLayer, 2);
        Screens.tap(frame.itemRecycler, 0);
        assertEquals(R.drawable.overlay_3, shadowOf(TwoCollageFrame.overlayView.getDrawable()).getCreatedFromResId());
        Screens.tap(frame.textLayer, 0);
        assertEquals(R.drawable.none, shadowOf(TwoCollageFrame.overlayView.getDrawable()).getCreatedFromResId());
    }

    // Category, then sticker, adds a sticker; its delete corner removes it.
    @Test
    public void stickerCardAddsAStickerThatItsDeleteRemoves() throws Exception {
        TwoCollageFrame frame = frame(1, 0, 1);
        frame.unselectCard3.performClick();
        // Category 1, item 1 must add exactly one StickerView, whose parent is stickerLayout.
        Screens.tap(frame.textLayer, 1);
        Screens.tap(frame.itemRecycler, 1);
        assertEquals(1, frame.stickerViews.size());
        StickerView sticker = frame.stickerViews.get(0);
        assertEquals(frame.stickerLayout, sticker.getParent());

        // The sticker's own delete control must empty both the list and the layout.
        Screens.delete(frame, sticker);
        assertTrue(frame.stickerViews.isEmpty());
        assertEquals(0, frame.stickerLayout.getChildCount());
    }

    // The text card opens the text editor; its bitmap becomes a sticker.
    @Test
    public void textCardAddsTheEditorsTextAsASticker() throws Exception {
        TwoCollageFrame frame = frame(1, 0, 1);
        frame.unselectCard4.performClick();
        // The text editor starts after a delay, so the main looper is idled for two seconds before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        IntentForResult editor = shadowOf(frame).getNextStartedActivityForResult();
        assertEquals(TextFormatActivity.class.getName(), editor.intent.getComponent().getClassName());
        // Request code 1 is how the frame recognises the text editor's result.
        assertEquals(1, editor.requestCode);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The PNG bytes of a 40 by 20 bitmap under the Bitmap extra must become one sticker placed
        // in stickerLayout.
        shadowOf(frame).receiveResult(editor.intent, Activity.RESULT_OK, new Intent().putExtra("Bitmap", png.toByteArray()));
        assertEquals(1, frame.stickerViews.size());
        assertEquals(frame.stickerLayout, frame.stickerViews.get(0).getParent());
    }

    // The save item writes PIPCollage/<time>.jpeg and opens the share screen with it.
    @Test
    public void saveWritesTheCollageAndOpensTheShareScreen() throws Exception {
        TwoCollageFrame frame = frame(2, 0, 1);
        // delete() must succeed, so the folder exists and is empty. The save must create it again.
        assertTrue(Screens.folder().delete());
        shadowOf(frame).clickMenuItem(R.id.save);
        File saved = Screens.saved();
        // The file name is a date and time with a four-digit year, dashes and one underscore,
        // followed by the .jpeg extension.
        assertTrue(saved.getName().matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.jpeg"));
        // The saved image is as wide as captureLayout, so the capture is written without scaling
        // its width.
        assertEquals(frame.captureLayout.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
        Screens.assertShared(frame, saved);
    }

    // Back → Save → Share.
    @Test
    public void backSavesThenShares() throws Exception {
        TwoCollageFrame frame = frame(4, 0, 1);
        frame.onBackPressed();
        assertTrue(Screens.folder().delete());
        // The folder is removed between Back and confirm, so this confirm's save must recreate it.
        Screens.press(R.id.confirm_button);
        File saved = Screens.saved();
        // After saving, the frame shows a dialog titled Image Saved, and its confirm opens the
        // share screen.
        assertEquals("Image Saved", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        Screens.press(R.id.confirm_button);
        Screens.assertShared(frame, saved);
    }

    // Back → Exit closes without saving; Back → Save → Not now closes without sharing.
    @Test
    public void backExitOrNotNowCloseWithoutSharing() throws Exception {
        TwoCollageFrame frame = frame(4, 0, 1);
        frame.onBackPressed();
        // Cancel on the first Back dialog finishes the frame. The folder then holds no files, so
        // nothing was saved.
        Screens.press(R.id.cancel_button);
        assertTrue(frame.isFinishing());
        assertEquals(0, Screens.folder().list().length);

        TwoCollageFrame other = frame(4, 0, 1);
        other.onBackPressed();
        // Confirm saves, then cancel on the Image Saved dialog finishes the frame. saved() still
        // finds the file, but no share intent is started.
        Screens.press(R.id.confirm_button);
        Screens.press(R.id.cancel_button);
        assertTrue(other.isFinishing());
        Screens.saved();
        assertNull(Screens.next());
    }

    // With a "Path" of one photo the second slot stays empty; its placeholder opens
    // the picker and the pick fills that slot.
    @Test
    public void emptySecondSlotIsFilledFromItsPlaceholder() throws Exception {
        // Layout 6 with one pick leaves slot two empty. Its placeholder is shown and its temp file
        // does not exist yet.
        TwoCollageFrame frame = frame(6, 0);
        assertEquals(View.GONE, frame.placeholderView2.getVisibility());
        assertEquals(View.VISIBLE, TwoCollageFrame.selectView2.getVisibility());
        assertFalse(new File(frame.imagePaths[1]).exists());

        // The placeholder opens the picker for slot two. The green pick fills it and leaves red in
        // slot one.
        TwoCollageFrame.selectView2.performClick();
        Screens.pick(2);
        assertEquals(View.VISIBLE, frame.placeholderView2.getVisibility());
        assertEquals(View.GONE, TwoCollageFrame.selectView2.getVisibility());
        assertColor(Color.GREEN, frame.imagePaths[1]);
        assertColor(Color.RED, frame.imagePaths[0]);
    }

    // A save that cannot write says so, from the menu and from Back → Save.
    @Test
    public void saveSaysSoWhenItCannotWrite() throws Exception {
        TwoCollageFrame frame = frame(2, 0, 1);
        // With the folder blocked, the save menu item must toast Image not saved and leave the
        // frame open.
        Screens.block(Screens.folder());
        shadowOf(frame).clickMenuItem(R.id.save);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(frame.isFinishing());

        // After the reset, a new toast from the Back then confirm path is required for the same
        // assertion to pass.
        ShadowToast.reset();
        frame.onBackPressed();
        Screens.press(R.id.confirm_button);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }

    // A photo that is no picture, or a temp folder that cannot be written, leaves the empty slot
    // empty with a message; a frame opened with only that photo still ends its loading.
    @Test
    public void anUnreadablePhotoIsRefusedForTheEmptySlotAndEndsTheLoadingAsTheOnlyPhoto() throws Exception {
        TwoCollageFrame frame = frame(6, 0);
        // After Screens.unreadable, picker position 3 is the photo that fails to load. The slot
        // stays empty with no temp file and a Photo not loaded toast.
        Screens.unreadable();
        TwoCollageFrame.selectView2.performClick();
        Screens.pick(3);
        assertEquals("Photo not loaded", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, TwoCollageFrame.selectView2.getVisibility());
        assertFalse(new File(frame.imagePaths[1]).exists());

        ShadowToast.reset();
        // Blocking the temp folder makes the copy fail even for the readable green photo, giving
        // the same toast and keeping the placeholder.
        Screens.block(Screens.temp());
        TwoCollageFrame.selectView2.performClick();
        Screens.pick(2);
        assertEquals("Photo not loaded", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, TwoCollageFrame.selectView2.getVisibility());

        // With the temp folder removed, a frame whose only photo is the unreadable one must still
        // hide loadingLayout, or the settle wait below never completes.
        assertTrue(Screens.temp().delete());
        TwoCollageGrid grid = Screens.open(2);
        ((GridView) grid.findViewById(R.id.art_grid_view)).performItemClick(null, 6, 6);
        Screens.pick(3);
        TwoCollageFrame unreadable = Screens.start(Screens.next());
        Screens.settle(unreadable, () -> unreadable.loadingLayout.getVisibility() == View.GONE);
    }

    // Empty or missing picks change neither the empty slot nor the background.
    @Test
    public void anEmptyPickChangesNothing() throws Exception {
        TwoCollageFrame frame = frame(6, 0);
        // Both frame callbacks receive an empty list and null directly: the slot callback with
        // requestCode2 and the gallery listener with defaultSize.
        new TwoCollageGalleryCallback(frame).onHanlderSuccess(frame.requestCode2, new ArrayList<>());
        new TwoCollageGalleryCallback(frame).onHanlderSuccess(frame.requestCode2, (List<PhotoInfo>) null);
        new TwoCollageGalleryListener(frame).onHanlderSuccess(TwoCollageFrame.defaultSize, new ArrayList<>());
        new TwoCollageGalleryListener(frame).onHanlderSuccess(TwoCollageFrame.defaultSize, (List<PhotoInfo>) null);
        // The empty slot keeps its placeholder and no temp file, and slot one keeps red.
        assertEquals(View.VISIBLE, TwoCollageFrame.selectView2.getVisibility());
        assertFalse(new File(frame.imagePaths[1]).exists());
        assertColor(Color.RED, frame.imagePaths[0]);

        // An empty pick through the grid's callback must not start the frame.
        new TwoCollageGridSelectListener(Screens.open(2)).onHanlderSuccess(0, new ArrayList<>());
        assertNull(Screens.next());
    }

    // The text card, after a category opened the item grid, brings the categories back.
    @Test
    public void theTextCardSwapsTheItemGridBackToTheCategories() throws Exception {
        TwoCollageFrame frame = frame(1, 0, 1);
        frame.unselectCard1.performClick();
        // Category 2 of the background card swaps textLayer for itemRecycler.
        Screens.tap(frame.textLayer, 2);
        assertEquals(View.VISIBLE, frame.itemRecycler.getVisibility());
        assertEquals(View.GONE, frame.textLayer.getVisibility());

        // Card 4 restores textLayer and hides itemRecycler and the back button, while it starts
        // the text editor.
        frame.unselectCard4.performClick();
        Screens.settle(frame, () -> shadowOf(frame).peekNextStartedActivityForResult() != null);
        assertEquals(View.GONE, frame.itemRecycler.getVisibility());
        assertEquals(View.GONE, TwoCollageFrame.backButton.getVisibility());
        assertEquals(View.VISIBLE, frame.textLayer.getVisibility());
    }
}
