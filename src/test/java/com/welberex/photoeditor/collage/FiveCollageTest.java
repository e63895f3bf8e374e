/*
 * Drives the five-photo collage under Robolectric: the layout grid, the photo picker, and then the
 * frame screen with its long-press options, cards, save and back flows. Before each test,
 * pictures() makes six single-colour pictures, so a slot copy or a saved image can be checked by
 * its colour. The assertion after picking 0 to 5 shows that Screens.pick indexes those pictures in
 * creation order. The static helpers build a loaded frame and reach its five slots by number. Slot
 * views belong to the frame instance, while the placeholder image views are static fields on
 * FiveCollageFrame.
 */
package com.welberex.photoeditor.collage;

import static com.welberex.photoeditor.Screens.assertColor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welberex.photoeditor.R;
import com.welberex.photoeditor.Screens;
import com.welberex.photoeditor.TextFormatActivity;
import com.welberex.photoeditor.edit.FilterActivity;
import com.welberex.photoeditor.items.CollageResources;
import com.welberex.photoeditor.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The five-photo collage, from the start's "5 photos" button through the grid, picker and frame. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FiveCollageTest {

    /**
     * There is one more colour than there are slots, so the sixth picture (magenta) can replace a
     * slot's photo and show up as a change.
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
    /**
     * Absolute paths of those pictures, index for index with COLORS, refilled before every test.
     */
    final String[] paths = new String[COLORS.length];

    @Before
    public void pictures() throws Exception {
        for (int i = 0; i < COLORS.length; i++) {
            paths[i] = Screens.picture("five" + i + ".jpg", COLORS[i]).getAbsolutePath();
        }
    }

    /** Layout `layout` of the grid, then these photos: the frame, with its photos shown. */
    static FiveCollageFrame frame(int layout, int... photos) throws Exception {
        // The layout index is clicked as both the position and the id of the grid item.
        FiveCollageGrid grid = Screens.open(5);
        ((GridView) grid.findViewById(R.id.art_grid_view)).performItemClick(null, layout, layout);
        Screens.pick(photos);
        // Screens.next gives the intent the grid started, and starting it builds the frame.
        FiveCollageFrame frame = Screens.start(Screens.next());
        // Returning only once processLayout is GONE lets callers read slots and savedImagePaths
        // straight away.
        Screens.settle(frame, () -> frame.processLayout.getVisibility() == View.GONE);
        return frame;
    }

    /**
     * Slots in on-screen number order, so index slot-1 holds slot number slot.
     */
    static SubsamplingScaleImageView[] slots(FiveCollageFrame frame) {
        return new SubsamplingScaleImageView[]{frame.imageSlot1, frame.imageSlot2, frame.imageSlot3, frame.imageSlot4, frame.imageSlot5};
    }

    /**
     * Read from static fields of FiveCollageFrame rather than from a frame instance.
     */
    static ImageView[] placeholders() {
        return new ImageView[]{FiveCollageFrame.selectImage1, FiveCollageFrame.selectImage2,
                FiveCollageFrame.selectImage3, FiveCollageFrame.selectImage4, FiveCollageFrame.selectImage5};
    }

    /** Long-presses photo slot (1..5) and picks option `which` of its dialog. */
    static void longPress(FiveCollageFrame frame, int slot, int which) {
        // Slots count from 1 here, so slot 1 is imageSlot1 at index 0; FourCollageTest's option
        // counts from 0.
        Screens.choose(Screens.longPress(slots(frame)[slot - 1]), which);
    }

    @Test
    public void gridPicksUpToFivePhotosAndOpensTheFrameWithPositionAndPath() throws Exception {
        FiveCollageGrid grid = Screens.open(5);
        GridView layouts = (GridView) grid.findViewById(R.id.art_grid_view);
        // The grid offers eight layouts.
        assertEquals(8, layouts.getAdapter().getCount());

        layouts.performItemClick(null, 3, 3);
        // Six pictures are picked, but the path assertion below expects only the first five to
        // reach the frame, in pick order.
        Screens.pick(0, 1, 2, 3, 4, 5);
        Intent intent = Screens.next();

        assertEquals(FiveCollageFrame.class.getName(), intent.getComponent().getClassName());
        // The tapped position travels as the "Position" extra and the picked paths as "Path".
        assertEquals(3, intent.getIntExtra("Position", -1));
        assertArrayEquals(new String[]{paths[0], paths[1], paths[2], paths[3], paths[4]}, intent.getStringArrayExtra("Path"));
    }

    @Test
    public void frameCopiesAndShowsThePhotosThenStopsTheGears() throws Exception {
        FiveCollageFrame frame = frame(7, 0, 1, 2, 3, 4);

        for (int i = 0; i < 5; i++) {
            assertTrue(slots(frame)[i].isReady());
            assertEquals(View.GONE, placeholders()[i].getVisibility());
            // Each slot's photo is copied to savedImagePaths[i], and the copy keeps the picture's
            // colour.
            assertColor(COLORS[i], frame.savedImagePaths[i]);
        }
        // Null animations on both gears show that their spinning stopped once loading ended.
        assertNull(frame.bigGear.getAnimation());
        assertNull(frame.smallGear.getAnimation());
    }

    @Test
    public void eachSlotsLongPressRotatesThatSlot() throws Exception {
        FiveCollageFrame frame = frame(0, 0, 1, 2, 3, 4);

        for (int slot = 1; slot <= 5; slot++) {
            // Option 4 rotates. Rotations build up across the loop: after slot 3's turn, slots 1
            // to 3 read 90 and slots 4 and 5 still read 0, so each press must turn only its own
            // slot.
            longPress(frame, slot, 4);
            for (int i = 0; i < 5; i++) {
                assertEquals("slot " + slot, i < slot ? 90 : 0, slots(frame)[i].getOrientation());
            }
        }
    }

    @Test
    public void editSendsTheSlotsPhotoToTheFilterAndTakesTheResultIntoThatSlot() throws Exception {
        FiveCollageFrame frame = frame(0, 0, 1, 2, 3, 4);

        // Option 0 on slot 5 starts FilterActivity for a result, with request code 15 and that
        // slot's copy as the "image" extra.
        longPress(frame, 5, 0);
        ShadowActivity.IntentForResult edit = shadowOf(frame).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(frame.savedImagePaths[4], edit.intent.getStringExtra("image"));
        assertEquals(15, edit.requestCode);

        // A filtered result made from the magenta sixth picture must overwrite only slot 5's copy;
        // slot 4 stays yellow.
        shadowOf(frame).receiveResult(edit.intent, Activity.RESULT_OK, Screens.filtered(new File(paths[5])));
        assertColor(Color.MAGENTA, frame.savedImagePaths[4]);
        assertColor(COLORS[3], frame.savedImagePaths[3]);
    }

    @Test
    public void changeBackgroundAndDeleteActOnTheLongPressedSlot() throws Exception {
        FiveCollageFrame frame = frame(0, 0, 1, 2, 3, 4);

        // Option 1 on slot 4 reopens the picker, and picking magenta replaces slot 4's copy while
        // slot 5 keeps cyan.
        longPress(frame, 4, 1);
        Screens.pick(5);
        assertColor(Color.MAGENTA, frame.savedImagePaths[3]);
        assertColor(COLORS[4], frame.savedImagePaths[4]);

        // Option 2 on slot 3 makes its blue photo the background once the blur image holds a
        // bitmap.
        longPress(frame, 3, 2);
        Screens.settle(frame, () -> FiveCollageFrame.blurImage.getDrawable() instanceof BitmapDrawable);
        assertColor(COLORS[2], Screens.shown(FiveCollageFrame.blurImage));

        // Option 3 deletes slot 2: only that slot is hidden and only its placeholder is shown.
        longPress(frame, 2, 3);
        for (int i = 0; i < 5; i++) {
            assertEquals(i == 1 ? View.GONE : View.VISIBLE, slots(frame)[i].getVisibility());
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, placeholders()[i].getVisibility());
        }
    }

    @Test
    public void tappingAnEmptySlotFillsThatSlot() throws Exception {
        // Only the first picture is picked, so slots 2 to 5 start empty with their placeholders
        // showing.
        FiveCollageFrame frame = frame(1, 0);
        for (int slot = 2; slot <= 5; slot++) {
            assertEquals(View.VISIBLE, placeholders()[slot - 1].getVisibility());
            placeholders()[slot - 1].performClick();
            // Slot n takes picture n-1, so each filled slot should show COLORS[n-1].
            Screens.pick(slot - 1);
            assertEquals(View.VISIBLE, slots(frame)[slot - 1].getVisibility());
            assertEquals(View.GONE, placeholders()[slot - 1].getVisibility());
            assertColor(COLORS[slot - 1], frame.savedImagePaths[slot - 1]);
        }

        // Deleting slot 1 brings its placeholder back, and refilling it with magenta leaves slot
        // 2's green copy alone.
        longPress(frame, 1, 3);
        placeholders()[0].performClick();
        Screens.pick(5);
        assertEquals(View.VISIBLE, frame.imageSlot1.getVisibility());
        assertColor(Color.MAGENTA, frame.savedImagePaths[0]);
        assertColor(COLORS[1], frame.savedImagePaths[1]);
    }

    @Test
    public void backgroundCardTakesAGalleryPhotoAColourAndThePresets() throws Exception {
        FiveCollageFrame frame = frame(0, 0);
        // Opening the background card shows the category grid. Category 0 takes a gallery photo, 1
        // opens a colour dialog and 3 shows the presets.
        frame.cardUnselectLayout1.performClick();
        assertEquals(View.VISIBLE, frame.categoryGrid.getVisibility());

        Screens.tap(frame.categoryGrid, 0);
        Screens.pick(2);
        Screens.settle(frame, () -> FiveCollageFrame.blurImage.getDrawable() instanceof BitmapDrawable);
        assertColor(Color.BLUE, Screens.shown(FiveCollageFrame.blurImage));

        Screens.tap(frame.categoryGrid, 1);
        // Flushes the pending transaction so that the dialog tagged "d" and its view exist before
        // they are read.
        frame.getFragmentManager().executePendingTransactions();
        DialogFragment picker = (DialogFragment) frame.getFragmentManager().findFragmentByTag("d");
        ViewGroup sliders = (ViewGroup) picker.getView();
        ((SeekBar) sliders.getChildAt(2)).setProgress(255);
        sliders.getChildAt(sliders.getChildCount() - 1).performClick();
        // A chosen colour clears the drawable and is set as a ColorDrawable background instead.
        assertNull(FiveCollageFrame.blurImage.getDrawable());
        assertEquals(Color.GREEN, ((ColorDrawable) FiveCollageFrame.blurImage.getBackground()).getColor());

        Screens.tap(frame.categoryGrid, 3);
        assertEquals(View.VISIBLE, frame.itemGrid.getVisibility());
        Screens.tap(frame.itemGrid, 1);
        // Preset 1 should show secondToolImages[1], compared by a sampled colour.
        assertColor(Screens.drawable(CollageResources.secondToolImages[1]), Screens.shown(FiveCollageFrame.blurImage));

        // Tapping the selected card closes it and hides both grids.
        frame.cardSelectLayout1.performClick();
        assertEquals(View.GONE, frame.itemGrid.getVisibility());
        assertEquals(View.GONE, frame.categoryGrid.getVisibility());
    }

    @Test
    public void overlayCardShowsTheChosenOverlayAndNoneClearsIt() throws Exception {
        FiveCollageFrame frame = frame(0, 0);
        frame.cardUnselectLayout2.performClick();
        // Category 2 opens the overlay items; item 1 should show secondStickerImages[1], compared
        // at a corner pixel.
        Screens.tap(frame.categoryGrid, 2);
        Screens.tap(frame.itemGrid, 1);
        assertColor(Screens.corner(CollageResources.secondStickerImages[1]), Screens.corner(FiveCollageFrame.overlayImage));

        // The back button returns to the categories, where 0 puts the none overlay in place.
        FiveCollageFrame.backButton.performClick();
        assertEquals(View.VISIBLE, frame.categoryGrid.getVisibility());
        Screens.tap(frame.categoryGrid, 0);
        assertColor(Screens.corner(R.drawable.none), Screens.corner(FiveCollageFrame.overlayImage));
    }

    @Test
    public void stickerCardAddsTheChosenStickerAndItsDeleteRemovesIt() throws Exception {
        FiveCollageFrame frame = frame(0, 0);
        frame.cardUnselectLayout3.performClick();
        Screens.tap(frame.categoryGrid, 1);
        Screens.tap(frame.itemGrid, 1);
        // Runs posted main-looper work so the new sticker is attached before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        StickerView sticker = (StickerView) frame.stickerLayout.getChildAt(0);
        assertEquals(1, frame.stickers.size());
        Bitmap image = BitmapFactory.decodeResource(frame.getResources(), CollageResources.secondFilterImages[1]);
        // The content width equals the resource's decoded width with zero tolerance, so a sticker
        // starts unscaled.
        assertEquals(image.getWidth(), sticker.getContentRect().width(), 0);
        deleteSticker(frame, sticker);
    }

    /** Taps the sticker's delete corner through the frame; the frame holds it no more. */
    static void deleteSticker(FiveCollageFrame frame, StickerView sticker) throws Exception {
        // Screens.delete taps the sticker's delete corner; afterwards both the sticker layout and
        // the stickers list must be empty.
        Screens.delete(frame, sticker);
        assertTrue(sticker.isFocusable());
        assertEquals(0, frame.stickerLayout.getChildCount());
        assertEquals(0, frame.stickers.size());
    }

    @Test
    public void textCardAddsATextStickerFromTheTextScreen() throws Exception {
        FiveCollageFrame frame = frame(0, 0);
        frame.cardUnselectLayout4.performClick();
        // The text screen is not started at once, so the test waits until a started activity is
        // pending. It carries request code 1.
        Screens.settle(frame, () -> shadowOf(frame).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult text = shadowOf(frame).getNextStartedActivityForResult();
        assertEquals(1, text.requestCode);
        // The real editor runs, and its result code and intent are handed back to the frame
        // unchanged.
        TextFormatActivity editor = Screens.start(text.intent);
        ((EditText) editor.findViewById(R.id.text_input)).setText("Hello");
        editor.findViewById(R.id.text_done).performClick();

        shadowOf(frame).receiveResult(text.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, frame.stickers.size());
        deleteSticker(frame, (StickerView) frame.stickerLayout.getChildAt(0));
    }

    @Test
    public void saveWritesTheCollageAndOpensTheShareScreen() throws Exception {
        FiveCollageFrame frame = frame(4, 0, 1, 2, 3, 4);
        // File.delete removes a directory only when it is empty, so this checks that nothing has
        // been saved yet and makes save create the folder itself.
        assertTrue(Screens.folder().delete());
        shadowOf(frame).clickMenuItem(R.id.save);

        File saved = Screens.saved();
        Screens.assertShared(frame, saved);
        Bitmap collage = BitmapFactory.decodeFile(saved.getPath());
        // The saved image is as wide as the full collage layout.
        assertEquals(frame.fullImageLayout.getWidth(), collage.getWidth());
        for (int i = 0; i < 5; i++) {
            // Layout 4 is expected to put the five photos in equal columns. Sampling at (2i+1)/10
            // of the width hits each column's centre: for a width of 1000, x is 100, 300, 500, 700
            // and 900 at mid-height.
            assertColor(COLORS[i], collage.getPixel(collage.getWidth() * (2 * i + 1) / 10, collage.getHeight() / 2));
        }
    }

    @Test
    public void backSavesThenSharesTheSavedCollage() throws Exception {
        FiveCollageFrame frame = frame(0, 0, 1);
        // Back opens a dialog. The first confirm saves, and the second confirm shares the saved
        // file.
        frame.onBackPressed();
        assertTrue(Screens.folder().delete());
        Screens.press(R.id.confirm_button);
        File saved = Screens.saved();

        Screens.press(R.id.confirm_button);
        Screens.assertShared(frame, saved);
    }

    @Test
    public void saveSaysSoWhenItCannotWrite() throws Exception {
        FiveCollageFrame frame = frame(0, 0);
        // With the folder blocked, saving from the menu or from back shows "Image not saved" and
        // leaves the frame open.
        Screens.block(Screens.folder());
        shadowOf(frame).clickMenuItem(R.id.save);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(frame.isFinishing());

        ShadowToast.reset();
        frame.onBackPressed();
        Screens.press(R.id.confirm_button);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreadableOrUncopyablePhotoIsRefusedForAnEmptySlot() throws Exception {
        FiveCollageFrame frame = frame(1, 0);
        // After Screens.unreadable, picking index 6 for slot 2 is refused with a toast. The slot
        // stays empty and no copy is written.
        Screens.unreadable();
        placeholders()[1].performClick();
        Screens.pick(6);
        assertEquals("Photo not loaded", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, placeholders()[1].getVisibility());
        assertFalse(new File(frame.savedImagePaths[1]).exists());

        ShadowToast.reset();
        // Blocking the temp location makes the copy fail, and the pick is refused in the same way.
        Screens.block(Screens.temp());
        placeholders()[2].performClick();
        Screens.pick(2);
        assertEquals("Photo not loaded", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, placeholders()[2].getVisibility());
    }

    @Test
    public void anEmptyPickChangesNothing() throws Exception {
        FiveCollageFrame frame = frame(1, 0);
        Drawable background = FiveCollageFrame.blurImage.getDrawable();
        // Calls both pick callbacks directly with an empty list and with null. Neither fills slot
        // 2, writes its copy or swaps the background drawable.
        new FiveCollageGalleryCallback(frame).onHanlderSuccess(frame.stepValue2, new ArrayList<>());
        new FiveCollageGalleryCallback(frame).onHanlderSuccess(frame.stepValue2, (List<PhotoInfo>) null);
        new FiveCollageSelectListener(frame).onHanlderSuccess(FiveCollageFrame.thumbSize, new ArrayList<>());
        new FiveCollageSelectListener(frame).onHanlderSuccess(FiveCollageFrame.thumbSize, (List<PhotoInfo>) null);
        assertEquals(View.VISIBLE, placeholders()[1].getVisibility());
        assertFalse(new File(frame.savedImagePaths[1]).exists());
        assertSame(background, FiveCollageFrame.blurImage.getDrawable());

        // The grid's callback, given no photos, starts no frame.
        new FiveCollagePickCallback(Screens.open(5)).onHanlderSuccess(0, new ArrayList<>());
        assertNull(Screens.next());
    }

    @Test
    public void theTextCardSwapsTheItemGridBackToTheCategories() throws Exception {
        FiveCollageFrame frame = frame(0, 0);
        frame.cardUnselectLayout1.performClick();
        // Category 3 swaps the category grid for the item grid.
        Screens.tap(frame.categoryGrid, 3);
        assertEquals(View.VISIBLE, frame.itemGrid.getVisibility());
        assertEquals(View.GONE, frame.categoryGrid.getVisibility());

        // Opening the text card resets the other card's state: the item grid and back button are
        // hidden and the categories are shown.
        frame.cardUnselectLayout4.performClick();
        Screens.settle(frame, () -> shadowOf(frame).peekNextStartedActivityForResult() != null);
        assertEquals(View.GONE, frame.itemGrid.getVisibility());
        assertEquals(View.GONE, FiveCollageFrame.backButton.getVisibility());
        assertEquals(View.VISIBLE, frame.categoryGrid.getVisibility());
    }

    @Test
    public void backExitsWithoutSavingOrSavesWithoutSharing() throws Exception {
        FiveCollageFrame frame = frame(0, 0);
        frame.onBackPressed();
        // Cancel in the back dialog leaves at once and writes nothing to the folder.
        Screens.press(R.id.cancel_button);
        assertTrue(frame.isFinishing());
        assertEquals(0, Screens.folder().list().length);

        // The finished frame's intent is copied to open a fresh frame with the same layout and
        // photos.
        frame = Screens.start(new Intent(frame.getIntent()));
        frame.onBackPressed();
        Screens.press(R.id.confirm_button);
        // Confirm saves one file; cancelling the follow-up then leaves without starting the share
        // screen.
        Screens.press(R.id.cancel_button);
        assertTrue(frame.isFinishing());
        assertEquals(1, Screens.folder().list().length);
        assertNull(Screens.next());
    }

    @Test
    public void leavingThePickerOpensNoFrameAndFillsNoSlot() throws Exception {
        FiveCollageGrid grid = Screens.open(5);
        ((GridView) grid.findViewById(R.id.art_grid_view)).performItemClick(null, 0, 0);
        // pick with no indices leaves the picker empty-handed, so no frame opens and "No photo
        // picked" is shown.
        Screens.pick();
        assertNull(Screens.next());
        assertEquals("No photo picked", ShadowToast.getTextOfLatestToast());

        FiveCollageFrame frame = frame(0, 0);
        // Leaving the picker from an empty slot keeps its placeholder and writes no copy.
        FiveCollageFrame.selectImage2.performClick();
        Screens.pick();
        assertEquals(View.VISIBLE, FiveCollageFrame.selectImage2.getVisibility());
        assertFalse(new File(frame.savedImagePaths[1]).exists());
    }

    @Test
    public void cancelledEditorsChangeNothing() throws Exception {
        FiveCollageFrame frame = frame(0, 0);
        longPress(frame, 1, 0);
        // A cancelled edit with no data leaves slot 1's red copy unchanged.
        shadowOf(frame).receiveResult(shadowOf(frame).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertColor(COLORS[0], frame.savedImagePaths[0]);

        // The same holds for the text editor: a cancelled result adds no sticker.
        frame.openTextEditor();
        shadowOf(frame).receiveResult(shadowOf(frame).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, frame.stickers.size());
    }
}
