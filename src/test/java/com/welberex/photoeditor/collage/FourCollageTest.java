/*
 * Covers the four-photo collage in the same way: from the layout grid through the picker to the
 * frame, then its long-press options, cards, and save and back flows. Four single-colour pictures
 * are made before each test, so slot copies and saved images can be checked by colour. The frame
 * helper keeps the intent it opened in frameIntent, so a test can reopen the same collage after
 * the first frame has finished. The loaded helper waits until a frame's loading layout is gone.
 * Unlike the five-photo tests, slots here are indexed from 0.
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
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welberex.photoeditor.R;
import com.welberex.photoeditor.Screens;
import com.welberex.photoeditor.TextFormatActivity;
import com.welberex.photoeditor.edit.FilterActivity;
import com.welberex.photoeditor.items.CollageResources;

import cn.finalteam.galleryfinal.model.PhotoInfo;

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

/** The four-photo collage, as the start's "4 photos" button opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FourCollageTest {

    /**
     * COLORS[i] is the colour of the file photos[i].
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    final File[] photos = new File[4];
    /**
     * Set by every frame() call, so the collage can be reopened once its first frame has finished.
     */
    Intent frameIntent;

    @Before
    public void pictures() throws Exception {
        for (int i = 0; i < 4; i++) {
            photos[i] = Screens.picture("p" + i + ".jpg", COLORS[i]);
        }
    }

    @Test
    public void gridShowsEightLayoutsAndOpensTheFrameWithTheTappedLayoutAndPickedPhotos() {
        GridView layouts = ((FourCollageGrid) Screens.open(4)).findViewById(R.id.art_grid_view);
        assertEquals(8, layouts.getAdapter().getCount());
        // Layout 6 travels to the frame as the "Position" extra, and the paths follow in pick
        // order.
        layouts.performItemClick(null, 6, 6);
        Screens.pick(0, 1, 2, 3);
        Intent intent = Screens.next();
        assertEquals(FourCollageFrame.class.getName(), intent.getComponent().getClassName());
        assertEquals(6, intent.getIntExtra("Position", -1));
        String[] paths = {photos[0].getPath(), photos[1].getPath(), photos[2].getPath(), photos[3].getPath()};
        assertArrayEquals(paths, intent.getStringArrayExtra("Path"));
    }

    @Test
    public void frameCopiesAndShowsThePhotosThenStopsTheGears() throws Exception {
        FourCollageFrame frame = frame(7, 0, 1, 2, 3);
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, slots(frame)[i].getVisibility());
            assertEquals(View.GONE, placeholders()[i].getVisibility());
            // Photos are copied to tempImagePaths, and the copies keep their colours.
            assertColor(COLORS[i], frame.tempImagePaths[i]);
        }
        assertNull(frame.bigGear.getAnimation());
        assertEquals(View.GONE, frame.processLayout.getVisibility());
    }

    @Test
    public void longPressOptionsEditChangeSetAsBackgroundRotateAndDeleteThatPhoto() throws Exception {
        FourCollageFrame frame = frame(0, 0, 1, 2, 3);
        // Option 0 on the second slot sends its copy to FilterActivity; the filtered yellow result
        // then overwrites that copy.
        option(frame, 1, 0);
        Intent edit = Screens.next();
        assertEquals(FilterActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(frame.tempImagePaths[1], edit.getStringExtra("image"));
        shadowOf(frame).receiveResult(edit, Activity.RESULT_OK, Screens.filtered(photos[3]));
        assertColor(COLORS[3], frame.tempImagePaths[1]);

        // Change then picks blue into the same slot.
        option(frame, 1, 1);
        Screens.pick(2);
        assertColor(COLORS[2], frame.tempImagePaths[1]);

        // Set as background now shows that slot's blue.
        option(frame, 1, 2);
        assertColor(COLORS[2], background(frame));

        // Rotate turns the slot to 90, and delete hides it and shows its placeholder.
        option(frame, 1, 4);
        assertEquals(90, frame.mainImage2.getOrientation());
        option(frame, 1, 3);
        assertEquals(View.GONE, frame.mainImage2.getVisibility());
        assertEquals(View.VISIBLE, FourCollageFrame.selectImage2.getVisibility());
    }

    @Test
    public void backgroundCardSetsAPresetAColourOrAGalleryPhoto() throws Exception {
        FourCollageFrame frame = frame(0, 0, 1, 2, 3);
        ImageView background = FourCollageFrame.blurImage;
        frame.cardUnselect1.performClick();
        Screens.tap(frame.gridCategory, 3);
        Screens.tap(frame.gridItem, 1);
        // The preset is checked by the resource its drawable was created from.
        assertEquals(CollageResources.categoryTwoIds[1], shadowOf(background.getDrawable()).getCreatedFromResId());

        FourCollageFrame.backButton.performClick();
        Screens.tap(frame.gridCategory, 1);
        // Idles the looper so the colour dialog tagged "d" is shown and has a view.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup chooser = (ViewGroup) ((DialogFragment) frame.getFragmentManager().findFragmentByTag("d")).getView();
        ((SeekBar) chooser.getChildAt(1)).setProgress(255);
        chooser.getChildAt(chooser.getChildCount() - 1).performClick();
        assertNull(background.getDrawable());
        assertEquals(Color.RED, ((ColorDrawable) background.getBackground()).getColor());

        Screens.tap(frame.gridCategory, 0);
        // Category 0 takes a gallery photo: picture 1 makes the background green.
        Screens.pick(1);
        assertColor(COLORS[1], background(frame));
    }

    @Test
    public void overlayCardShowsTheChosenOverlayOrNone() throws Exception {
        FourCollageFrame frame = frame(0, 0, 1, 2, 3);
        frame.cardUnselect2.performClick();
        Screens.tap(frame.gridCategory, 2);
        Screens.tap(frame.gridItem, 1);
        assertEquals(CollageResources.overlayImages2[1], shadowOf(FourCollageFrame.overlayImage.getDrawable()).getCreatedFromResId());
        FourCollageFrame.backButton.performClick();
        Screens.tap(frame.gridCategory, 0);
        assertEquals(R.drawable.none, shadowOf(FourCollageFrame.overlayImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void stickerCardAddsTheChosenStickerAndItsDeleteRemovesIt() throws Exception {
        FourCollageFrame frame = frame(0, 0, 1, 2, 3);
        frame.cardUnselect3.performClick();
        Screens.tap(frame.gridCategory, 1);
        // Item 0 of category 1 adds one sticker, held both in stickerViews and as the layout's
        // first child.
        Screens.tap(frame.gridItem, 0);
        assertEquals(1, frame.stickerViews.size());
        assertEquals(frame.stickerViews.get(0), frame.stickerLayout.getChildAt(0));
        Screens.delete(frame, frame.stickerViews.get(0));
        assertTrue(frame.stickerViews.isEmpty());
        assertEquals(0, frame.stickerLayout.getChildCount());
    }

    @Test
    public void textCardAddsTheTextFormatBitmapAsAStickerThatCanBeDeleted() throws Exception {
        FourCollageFrame frame = frame(0, 0, 1, 2, 3);
        frame.cardUnselect4.performClick();
        // The text screen is not started at once, so a second of looper time runs first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent text = Screens.next();
        assertEquals(TextFormatActivity.class.getName(), text.getComponent().getClassName());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A blank 80 by 30 PNG in the "Bitmap" extra, the form TextFormatActivity returns, is
        // enough to make a sticker.
        Bitmap.createBitmap(80, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes);
        shadowOf(frame).receiveResult(text, Activity.RESULT_OK, new Intent().putExtra("Bitmap", bytes.toByteArray()));
        assertEquals(1, frame.stickerViews.size());
        assertEquals(frame.stickerViews.get(0), frame.stickerLayout.getChildAt(0));
        Screens.delete(frame, frame.stickerViews.get(0));
        assertTrue(frame.stickerViews.isEmpty());
    }

    @Test
    public void saveWritesTheCollageIntoPipCollageAndOpensTheShareScreen() throws Exception {
        FourCollageFrame frame = frame(2, 0, 1, 2, 3);
        // Deleting succeeds only on an empty directory, so save must create the folder again.
        assertTrue(Screens.folder().delete());
        shadowOf(frame).clickMenuItem(R.id.save);
        File saved = Screens.saved();
        Screens.assertShared(frame, saved);
        // The saved image is as wide as the full collage layout.
        assertEquals(frame.fullImageLayout.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }

    @Test
    public void backSaveThenShareSavesAndOpensTheShareScreen() throws Exception {
        FourCollageFrame frame = frame(0, 0, 1, 2, 3);
        frame.onBackPressed();
        assertTrue(Screens.folder().delete());
        // The first confirm saves and the second shares.
        Screens.press(cn.pedant.SweetAlert.R.id.confirm_button);
        Screens.press(cn.pedant.SweetAlert.R.id.confirm_button);
        Screens.assertShared(frame, Screens.saved());
    }

    @Test
    public void saveSaysSoWhenItCannotWrite() throws Exception {
        FourCollageFrame frame = frame(0, 0, 1, 2, 3);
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
    public void backExitLeavesWithoutSavingAndSaveThenNotNowLeavesWithoutSharing() throws Exception {
        FourCollageFrame frame = frame(0, 0, 1, 2, 3);
        frame.onBackPressed();
        // Cancel leaves without saving.
        Screens.press(cn.pedant.SweetAlert.R.id.cancel_button);
        assertTrue(frame.isFinishing());
        assertEquals(0, Screens.folder().list().length);

        // Reopens the collage from the kept intent, because the first frame has finished.
        FourCollageFrame again = loaded(Screens.start(frameIntent));
        again.onBackPressed();
        Screens.press(cn.pedant.SweetAlert.R.id.confirm_button);
        // Confirm saves one file, and cancel then skips sharing.
        Screens.press(cn.pedant.SweetAlert.R.id.cancel_button);
        assertTrue(again.isFinishing());
        assertEquals(1, Screens.folder().list().length);
        assertNull(Screens.next());
    }

    @Test
    public void eachEmptySlotsPlaceholderPicksIntoThatSlot() throws Exception {
        // One yellow photo is loaded and then deleted, which leaves all four slots empty.
        FourCollageFrame frame = frame(0, 3);
        option(frame, 0, 3);
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, placeholders()[i].getVisibility());
            placeholders()[i].performClick();
            // Placeholder i takes picture i, so slot i should then show COLORS[i].
            Screens.pick(i);
            assertEquals(View.GONE, placeholders()[i].getVisibility());
            assertEquals(View.VISIBLE, slots(frame)[i].getVisibility());
            assertColor(COLORS[i], frame.tempImagePaths[i]);
        }
    }

    @Test
    public void anUnreadablePhotoIsRefusedForAnEmptySlotAndEndsTheLoadingAsTheFirst() throws Exception {
        FourCollageFrame frame = frame(0, 0);
        // After Screens.unreadable, pick 4 is refused with a toast and the second slot stays
        // empty.
        Screens.unreadable();
        placeholders()[1].performClick();
        Screens.pick(4);
        assertEquals("Photo not loaded", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, placeholders()[1].getVisibility());

        ShadowToast.reset();
        // A blocked temp location makes the copy fail, and the pick is refused in the same way.
        Screens.block(Screens.temp());
        placeholders()[1].performClick();
        Screens.pick(1);
        assertEquals("Photo not loaded", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, placeholders()[1].getVisibility());

        // The delete must succeed, which removes the block. A frame is then opened whose only pick
        // is the refused one, and frame() returning shows that the loading layout still goes away.
        assertTrue(Screens.temp().delete());
        frame(0, 4);
    }

    @Test
    public void anEmptyPickChangesNothing() throws Exception {
        FourCollageFrame frame = frame(0, 0);
        Object background = FourCollageFrame.blurImage.getDrawable();
        // Empty and null lists passed through both pick callbacks fill nothing and keep the
        // background drawable.
        new FourCollageGalleryCallback2(frame).onHanlderSuccess(frame.secondValue, new ArrayList<>());
        new FourCollageGalleryCallback2(frame).onHanlderSuccess(frame.secondValue, (List<PhotoInfo>) null);
        new FourCollageGalleryListener(frame).onHanlderSuccess(FourCollageFrame.defaultSize, new ArrayList<>());
        new FourCollageGalleryListener(frame).onHanlderSuccess(FourCollageFrame.defaultSize, (List<PhotoInfo>) null);
        assertEquals(View.VISIBLE, placeholders()[1].getVisibility());
        assertSame(background, FourCollageFrame.blurImage.getDrawable());

        // Given no photos, the grid's callback opens no frame.
        new FourCollageGalleryCallback(Screens.open(4)).onHanlderSuccess(0, new ArrayList<>());
        assertNull(Screens.next());
    }

    // Each slot's options act on that slot and no other.
    @Test
    public void eachSlotsLongPressOptionsActOnThatSlotOnly() throws Exception {
        FourCollageFrame frame = frame(0, 0, 1, 2, 3);
        // expected tracks each slot's colour as the options change it.
        int[] expected = COLORS.clone();
        for (int i = 0; i < 4; i++) {
            option(frame, i, 0);
            // Slot i is edited with photo (i+1) % 4 and changed to photo (i+2) % 4: for i = 0 that
            // is green then blue, and for i = 3 it is red then green.
            shadowOf(frame).receiveResult(Screens.next(), Activity.RESULT_OK, Screens.filtered(photos[(i + 1) % 4]));
            expected[i] = COLORS[(i + 1) % 4];
            assertColors(expected, frame);
            option(frame, i, 1);
            Screens.pick((i + 2) % 4);
            expected[i] = COLORS[(i + 2) % 4];
            assertColors(expected, frame);
            // Deleted slots are still checked by later assertColors calls, so delete hides a slot
            // but keeps its copied file.
            option(frame, i, 4);
            option(frame, i, 3);
            for (int j = 0; j < 4; j++) {
                // After slot i's turn, slots 0 to i read 90 and are hidden, and the rest are
                // untouched.
                assertEquals(j <= i ? 90 : 0, slots(frame)[j].getOrientation());
                assertEquals(j <= i ? View.GONE : View.VISIBLE, slots(frame)[j].getVisibility());
            }
        }
    }

    /** Start → "4 photos" → the layout → the picker → the frame, its photos loaded. */
    FourCollageFrame frame(int layout, int... picks) throws Exception {
        ((GridView) ((FourCollageGrid) Screens.open(4)).findViewById(R.id.art_grid_view)).performItemClick(null, layout, layout);
        Screens.pick(picks);
        // Kept so that a test can reopen the same collage.
        frameIntent = Screens.next();
        return loaded(Screens.start(frameIntent));
    }

    static FourCollageFrame loaded(FourCollageFrame frame) throws Exception {
        // Returns only once the loading layout is gone, so slots and copies can be read straight
        // away.
        Screens.settle(frame, () -> frame.processLayout.getVisibility() == View.GONE);
        return frame;
    }

    static SubsamplingScaleImageView[] slots(FourCollageFrame frame) {
        return new SubsamplingScaleImageView[]{frame.mainImage1, frame.mainImage2, frame.mainImage3, frame.mainImage4};
    }

    static ImageView[] placeholders() {
        return new ImageView[]{FourCollageFrame.selectImage1, FourCollageFrame.selectImage2, FourCollageFrame.selectImage3, FourCollageFrame.selectImage4};
    }

    /** Long-presses the slot and chooses the option (0 Edit, 1 Change, 2 Set as background, 3 Delete, 4 Rotate). */
    static void option(FourCollageFrame frame, int slot, int which) {
        // slot is counted from 0 here.
        Screens.choose(Screens.longPress(slots(frame)[slot]), which);
    }

    static int background(FourCollageFrame frame) throws Exception {
        // Waits for the background drawable to appear, then reads its shown colour.
        Screens.settle(frame, () -> FourCollageFrame.blurImage.getDrawable() != null);
        return Screens.shown(FourCollageFrame.blurImage);
    }

    static void assertColors(int[] expected, FourCollageFrame frame) {
        for (int j = 0; j < 4; j++) {
            // Checks every slot's copy, deleted slots included.
            assertColor(expected[j], frame.tempImagePaths[j]);
        }
    }
}
