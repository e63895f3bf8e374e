/*
 * Robolectric tests drive the one-photo collage from its layout grid, through the photo picker,
 * into OneCollageFrame. They then exercise the frame's long-press options, its four bottom cards
 * (background, overlay, sticker, text), saving, the back-press dialogs and the failure paths.
 * Every test first writes the red and blue pictures, then gets a loaded frame from the frame
 * helper: open the grid, tap a layout, pick the red photo, start the resulting intent and wait
 * until the progress layout is hidden. Assertions read the frame's fields directly, including the
 * static blurImage, overlayImage and backButton views and the working copy at tempImagePath.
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
import android.widget.SeekBar;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.Screens;
import com.welberex.photoeditor.TextFormatActivity;
import com.welberex.photoeditor.edit.FilterActivity;
import com.welberex.photoeditor.items.CollageResources;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The one-photo collage, from the start's "1 photo" button. DCIM holds a.jpg (red) and b.jpg (blue). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OneCollageTest {

    /**
     * Written again before every test; the colour and byte comparisons below check the frame's
     * working copy against these two files.
     */
    private File red;
    private File blue;

    @Before
    public void pictures() throws Exception {
        // The picker lists these in this order, so pick index 0 is red and index 1 is blue, as the
        // path check in the grid test confirms.
        red = Screens.picture("a.jpg", Color.RED);
        blue = Screens.picture("b.jpg", Color.BLUE);
    }

    @Test
    public void gridOpensTheFrameWithTheTappedLayoutAndThePickedPhoto() {
        // The argument 1 selects the one-photo grid, whose adapter must offer exactly eight
        // layouts.
        OneCollageGrid grid = Screens.open(1);
        GridView layouts = (GridView) grid.findViewById(R.id.art_grid_view);
        assertEquals(8, layouts.getAdapter().getCount());

        // The tapped position must come back unchanged as the frame intent's "Position" extra.
        layouts.performItemClick(null, 5, 5);
        // Index 1 is b.jpg, so the "Path" extra must be the blue file's path.
        Screens.pick(1);

        Intent frame = Screens.next();
        assertEquals(OneCollageFrame.class.getName(), frame.getComponent().getClassName());
        assertEquals(5, frame.getIntExtra("Position", -1));
        assertEquals(blue.getPath(), frame.getStringExtra("Path"));
    }

    @Test
    public void frameCopiesAndShowsThePhotoOverItsBlurredBackground() throws Exception {
        OneCollageFrame frame = frame(0);

        // The frame shows a copy, not the picked file: tempImagePath must match a.jpg byte for
        // byte.
        assertTrue(FileUtils.contentEquals(red, new File(frame.tempImagePath)));
        assertTrue(frame.mainImage.isReady());
        // With a photo present, the empty-slot placeholder stays hidden and the loading gear must
        // no longer be animating.
        assertEquals(View.GONE, frame.selectImage.getVisibility());
        assertNull(frame.bigGear.getAnimation());
        // The blurred background appears only after a delay, so the test waits for a drawable
        // before sampling its colour.
        Screens.settle(frame, () -> OneCollageFrame.blurImage.getDrawable() != null);
        assertColor(Color.RED, Screens.shown(OneCollageFrame.blurImage));
    }

    @Test
    public void longPressEditsChangesSetsAsBackgroundRotatesAndDeletesThePhoto() throws Exception {
        OneCollageFrame frame = frame(0);

        // In layout 0 the five entries are edit (0), change (1), set as background (2), delete (3)
        // and rotate (4); edit starts FilterActivity for result with request code 11 and the
        // working copy as "image".
        Screens.choose(options(frame, 5), 0);
        Intent edit = Screens.next();
        assertEquals(FilterActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(frame.tempImagePath, edit.getStringExtra("image"));
        assertEquals(11, shadowOf(frame).getNextStartedActivityForResult().requestCode);
        // A successful filter result replaces the working copy with the returned picture, here
        // blue, so every later entry acts on a blue photo.
        shadowOf(frame).receiveResult(edit, Activity.RESULT_OK, Screens.filtered(blue));
        assertTrue(FileUtils.contentEquals(blue, new File(frame.tempImagePath)));

        // Set as background blurs the current photo, now blue rather than the original red.
        Screens.choose(options(frame, 5), 2);
        Screens.settle(frame, () -> OneCollageFrame.blurImage.getDrawable() != null);
        assertColor(Color.BLUE, Screens.shown(OneCollageFrame.blurImage));

        // Change reopens the picker; index 0 puts red back into the working copy and keeps the
        // photo visible.
        Screens.choose(options(frame, 5), 1);
        Screens.pick(0);
        assertColor(Color.RED, frame.tempImagePath);
        assertEquals(View.VISIBLE, frame.mainImage.getVisibility());

        // Rotate turns the photo by 90 degrees from its starting orientation of 0.
        Screens.choose(options(frame, 5), 4);
        assertEquals(90, frame.mainImage.getOrientation());

        // Delete comes last because it hides mainImage, the view that every long-press here
        // targets, and shows the placeholder instead.
        Screens.choose(options(frame, 5), 3);
        assertEquals(View.GONE, frame.mainImage.getVisibility());
        assertEquals(View.VISIBLE, frame.selectImage.getVisibility());
    }

    @Test
    public void backgroundCardTakesAGalleryPhotoAColourAndAPreset() throws Exception {
        OneCollageFrame frame = frame(0);
        // The background card's categories are gallery (0), colour (1) and presets (2).
        frame.unselectCard1.performClick();

        Screens.tap(frame.categoryGrid, 0);
        Screens.pick(1);
        // Waiting for a blue channel above 200 makes sure the new blue background has replaced the
        // earlier red one, not merely that some drawable exists.
        Screens.settle(frame, () -> OneCollageFrame.blurImage.getDrawable() != null
                && Color.blue(Screens.shown(OneCollageFrame.blurImage)) > 200);

        Screens.tap(frame.categoryGrid, 1);
        frame.getFragmentManager().executePendingTransactions();
        // The colour picker is a dialog fragment tagged "d"; executePendingTransactions commits it
        // first so that its view exists. Setting the seek bar at child 2 to 255 must yield exactly
        // Color.GREEN.
        ViewGroup picker = (ViewGroup) ((DialogFragment) frame.getFragmentManager().findFragmentByTag("d")).getView();
        ((SeekBar) picker.getChildAt(2)).setProgress(255);
        // The last child confirms the colour; a colour background clears the image drawable and
        // goes into the view's background instead.
        picker.getChildAt(picker.getChildCount() - 1).performClick();
        assertNull(OneCollageFrame.blurImage.getDrawable());
        assertEquals(Color.GREEN, ((ColorDrawable) OneCollageFrame.blurImage.getBackground()).getColor());

        // Presets swap in the item grid; item 1 must show CollageResources.blurImages[1].
        Screens.tap(frame.categoryGrid, 2);
        assertEquals(View.VISIBLE, frame.itemGrid.getVisibility());
        Screens.tap(frame.itemGrid, 1);
        assertEquals(Screens.drawable(CollageResources.blurImages[1]), Screens.shown(OneCollageFrame.blurImage));
    }

    @Test
    public void overlayCardShowsTheChosenOverlay() throws Exception {
        OneCollageFrame frame = frame(0);
        // The overlay card: category 1 then item 1 must put colorIcons0[1] on the overlay view,
        // compared through Screens.corner on both sides.
        frame.unselectCard2.performClick();

        Screens.tap(frame.categoryGrid, 1);
        Screens.tap(frame.itemGrid, 1);

        assertEquals(Screens.corner(CollageResources.colorIcons0[1]), Screens.corner(OneCollageFrame.overlayImage));
    }

    @Test
    public void stickerCardAddsAStickerThatItsCornerDeletes() throws Exception {
        OneCollageFrame frame = frame(0);
        // Each sticker lives both in stickerViews and as a child of stickerLayout; deleting it by
        // its corner must remove it from both, so the two stay in step.
        frame.unselectCard3.performClick();

        Screens.tap(frame.categoryGrid, 0);
        Screens.tap(frame.itemGrid, 1);

        assertEquals(1, frame.stickerViews.size());
        assertEquals(1, frame.stickerLayout.getChildCount());
        Screens.delete(frame, frame.stickerViews.get(0));
        assertEquals(0, frame.stickerLayout.getChildCount());
        assertEquals(0, frame.stickerViews.size());
    }

    @Test
    public void textCardTurnsTheTextEditorsResultIntoASticker() throws Exception {
        OneCollageFrame frame = frame(0);
        frame.unselectCard4.performClick();
        // The text card starts TextFormatActivity only after a delay, so the main looper is
        // advanced one second before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent text = Screens.next();
        assertEquals(TextFormatActivity.class.getName(), text.getComponent().getClassName());
        // The text editor answers with PNG bytes under "Bitmap"; the frame decodes them into
        // exactly one sticker, which deletes like any other.
        Bitmap word = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        word.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(frame).receiveResult(text, Activity.RESULT_OK, new Intent().putExtra("Bitmap", png.toByteArray()));

        assertEquals(1, frame.stickerViews.size());
        assertEquals(1, frame.stickerLayout.getChildCount());
        Screens.delete(frame, frame.stickerViews.get(0));
        assertEquals(0, frame.stickerLayout.getChildCount());
        assertEquals(0, frame.stickerViews.size());
    }

    @Test
    public void saveWritesTheCollageAndOpensShare() throws Exception {
        OneCollageFrame frame = frame(0);

        // The output folder is removed first, so the save has to create it again and saved() can
        // find only this save's file.
        assertTrue(Screens.folder().delete());
        shadowOf(frame).clickMenuItem(R.id.save);

        File saved = Screens.saved();
        Bitmap collage = BitmapFactory.decodeFile(saved.getPath());
        // The saved image is as wide as fullImageLayout, and its centre is red because the photo
        // fills layout 0.
        assertEquals(frame.fullImageLayout.getWidth(), collage.getWidth());
        assertColor(Color.RED, Screens.centre(collage));
        Screens.assertShared(frame, saved);
    }

    @Test
    public void backSavesThenShares() throws Exception {
        OneCollageFrame frame = frame(0);

        // Back opens a dialog; the folder is cleared only after it appears, so the file found must
        // come from the first confirm, and the second confirm opens sharing.
        frame.onBackPressed();
        assertTrue(Screens.folder().delete());
        Screens.press(cn.pedant.SweetAlert.R.id.confirm_button);
        File saved = Screens.saved();
        Screens.press(cn.pedant.SweetAlert.R.id.confirm_button);

        Screens.assertShared(frame, saved);
    }

    @Test
    public void saveSaysSoWhenItCannotWrite() throws Exception {
        OneCollageFrame frame = frame(0);
        // With the folder blocked, both the save menu item and the back dialog's confirm must
        // report "Image not saved" and leave the frame open.
        Screens.block(Screens.folder());

        shadowOf(frame).clickMenuItem(R.id.save);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(frame.isFinishing());

        ShadowToast.reset();
        frame.onBackPressed();
        Screens.press(cn.pedant.SweetAlert.R.id.confirm_button);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptySlotPlaceholderPicksAPhotoIntoIt() throws Exception {
        OneCollageFrame frame = frame(0);
        // Deleting the photo first leaves the placeholder showing; tapping it must pick straight
        // into the slot and restore the photo view.
        Screens.choose(options(frame, 5), 3);

        frame.selectImage.performClick();
        Screens.pick(1);

        assertEquals(View.VISIBLE, frame.mainImage.getVisibility());
        assertEquals(View.GONE, frame.selectImage.getVisibility());
        assertColor(Color.BLUE, frame.tempImagePath);
    }

    @Test
    public void anUnreadablePhotoIsRefusedAsAChangeAndEndsTheLoadingAsTheFirst() throws Exception {
        OneCollageFrame frame = frame(0);
        // After Screens.unreadable, picker index 2 is a photo that cannot be loaded; the change is
        // refused with a toast and the red copy survives.
        Screens.unreadable();
        Screens.choose(options(frame, 5), 1);
        Screens.pick(2);
        assertEquals("Photo not loaded", ShadowToast.getTextOfLatestToast());
        assertTrue(FileUtils.contentEquals(red, new File(frame.tempImagePath)));

        ShadowToast.reset();
        // Blocking the temp location makes even the readable blue photo fail to copy, with the
        // same toast.
        Screens.block(Screens.temp());
        Screens.choose(options(frame, 5), 1);
        Screens.pick(1);
        assertEquals("Photo not loaded", ShadowToast.getTextOfLatestToast());

        // With the temp location restored, a frame opened on the unreadable photo must still hide
        // its progress layout rather than stay loading.
        assertTrue(Screens.temp().delete());
        OneCollageGrid grid = Screens.open(1);
        ((GridView) grid.findViewById(R.id.art_grid_view)).performItemClick(null, 0, 0);
        Screens.pick(2);
        OneCollageFrame unreadable = Screens.start(Screens.next());
        Screens.settle(unreadable, () -> unreadable.processLayout.getVisibility() == View.GONE);
    }

    @Test
    public void anEmptyPickChangesNothing() throws Exception {
        OneCollageFrame frame = frame(0);
        byte[] photo = FileUtils.readFileToByteArray(new File(frame.tempImagePath));
        // Callbacks called directly with empty and null lists, using the frame's own request
        // codes, must leave the working copy byte-identical and the photo visible.
        new OneCollageSaveCallback(frame).onHanlderSuccess(frame.requestCode, new ArrayList<>());
        new OneCollageSaveCallback(frame).onHanlderSuccess(frame.requestCode, (List<PhotoInfo>) null);
        new OneCollageGalleryCallback(frame).onHanlderSuccess(OneCollageFrame.defaultSize, new ArrayList<>());
        new OneCollageGalleryCallback(frame).onHanlderSuccess(OneCollageFrame.defaultSize, (List<PhotoInfo>) null);
        assertArrayEquals(photo, FileUtils.readFileToByteArray(new File(frame.tempImagePath)));
        assertEquals(View.VISIBLE, frame.mainImage.getVisibility());

        OneCollageGrid grid = Screens.open(1);
        // The grid's callback given an empty list must start nothing.
        new OneCollageGridGalleryCallback(grid).onHanlderSuccess(0, new ArrayList<>());
        assertNull(Screens.next());
    }

    @Test
    public void theTextCardSwapsTheItemGridBackToTheCategories() throws Exception {
        OneCollageFrame frame = frame(0);
        frame.unselectCard1.performClick();
        Screens.tap(frame.categoryGrid, 2);
        assertEquals(View.VISIBLE, frame.itemGrid.getVisibility());
        assertEquals(View.GONE, frame.categoryGrid.getVisibility());

        frame.unselectCard4.performClick();
        // Opening the text card, after its delay, resets the panel: the item grid and back button
        // hide and the categories show again.
        Screens.settle(frame, () -> shadowOf(frame).peekNextStartedActivityForResult() != null);
        assertEquals(View.GONE, frame.itemGrid.getVisibility());
        assertEquals(View.GONE, OneCollageFrame.backButton.getVisibility());
        assertEquals(View.VISIBLE, frame.categoryGrid.getVisibility());
    }

    @Test
    public void layoutsWithoutBackgroundHideItAndOfferFourOptions() throws Exception {
        // Layout 2 has no background, so its layout is hidden, no blur is drawn and long-press
        // offers four entries; rotate moves to index 3 and delete to 2.
        OneCollageFrame frame = frame(2);

        assertEquals(View.GONE, frame.backgroundLayout.getVisibility());
        assertNull(OneCollageFrame.blurImage.getDrawable());
        Screens.choose(options(frame, 4), 3);
        assertEquals(90, frame.mainImage.getOrientation());
        Screens.choose(options(frame, 4), 2);
        assertEquals(View.GONE, frame.mainImage.getVisibility());
    }

    @Test
    public void picksAndResultsChangeOnlyWhatAskedForThem() throws Exception {
        // A background-card gallery pick must change only the background and leave the red working
        // copy untouched.
        OneCollageFrame frame = frame(0);
        frame.unselectCard1.performClick();
        Screens.tap(frame.categoryGrid, 0);
        Screens.pick(1);
        Screens.settle(frame, () -> OneCollageFrame.blurImage.getDrawable() != null
                && Color.blue(Screens.shown(OneCollageFrame.blurImage)) > 200);
        assertTrue(FileUtils.contentEquals(red, new File(frame.tempImagePath)));

        Screens.choose(options(frame, 5), 1);
        // Leaving the picker with nothing chosen toasts "No photo picked" and keeps the photo.
        Screens.pick();
        assertEquals("No photo picked", ShadowToast.getTextOfLatestToast());
        assertTrue(FileUtils.contentEquals(red, new File(frame.tempImagePath)));

        Screens.choose(options(frame, 5), 0);
        // A cancelled filter result with no data must also leave the copy as it was.
        shadowOf(frame).receiveResult(Screens.next(), Activity.RESULT_CANCELED, null);
        assertTrue(FileUtils.contentEquals(red, new File(frame.tempImagePath)));
    }

    @Test
    public void backsNotNowAndExitCloseWithoutSharing() throws Exception {
        OneCollageFrame frame = frame(0);
        // Confirm saves; the saved file is then removed so the cancel button ("not now") can be
        // shown to finish without sharing.
        frame.onBackPressed();
        Screens.press(cn.pedant.SweetAlert.R.id.confirm_button);
        Screens.saved().delete();
        Screens.press(cn.pedant.SweetAlert.R.id.cancel_button);
        assertTrue(frame.isFinishing());

        OneCollageFrame other = frame(0);
        // Cancelling the first back dialog exits without saving: the folder stays empty and
        // nothing is started.
        other.onBackPressed();
        Screens.press(cn.pedant.SweetAlert.R.id.cancel_button);
        assertTrue(other.isFinishing());
        assertEquals(0, Screens.folder().list().length);
        assertNull(Screens.next());
    }

    /** The start's "1 photo" button, the layout at position, the red photo: the frame once loaded. */
    private static OneCollageFrame frame(int position) throws Exception {
        OneCollageGrid grid = Screens.open(1);
        ((GridView) grid.findViewById(R.id.art_grid_view)).performItemClick(null, position, position);
        Screens.pick(0);
        OneCollageFrame frame = Screens.start(Screens.next());
        // The hidden progress layout marks copying and display as finished, so callers can read
        // tempImagePath and the views at once.
        Screens.settle(frame, () -> frame.processLayout.getVisibility() == View.GONE);
        return frame;
    }

    /** Long-presses the photo; the options dialog, checked to hold that many entries. */
    private static AlertDialog options(OneCollageFrame frame, int entries) {
        AlertDialog dialog = Screens.longPress(frame.mainImage);
        // The count depends on the layout: five entries with a background and four without it.
        assertEquals(entries, dialog.getListView().getAdapter().getCount());
        return dialog;
    }
}
