/*
 * Drives the three-photo collage under Robolectric with native graphics, from the layout grid
 * through the photo picker into ThreeCollageFrame. It checks what each control does to the frame's
 * slots, background, overlay, stickers and saved file. Before each test, four solid-colour
 * pictures are written in COLORS order, so the content of any slot can be identified by colour
 * alone. The frame helper replays the whole path in a fixed order: open the grid, click a layout,
 * pick photos, start the grid's next intent, then wait for loading to end. Most tests begin from
 * that helper. Several views, such as the placeholders, blurView and overlay, are read as static
 * fields of ThreeCollageFrame rather than through the frame instance.
 */
package com.welberex.photoeditor.collage;

import static com.welberex.photoeditor.Screens.assertColor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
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
import com.welberex.photoeditor.sticker.StickerView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThreeCollageTest {

    /**
     * Index i is the colour of three<i>.jpg, which is also picker position i. A pick of position 3
     * must therefore show up as yellow, and a pick of 0 as red.
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    /**
     * Runs before every test, so each test starts with the same four pictures in the same picker
     * order.
     */
    @Before
    public void pictures() throws Exception {
        for (int i = 0; i < COLORS.length; i++) {
            Screens.picture("three" + i + ".jpg", COLORS[i]);
        }
    }

    /** Start → "3 photos" → layout → the photos at these picker positions → the frame, loaded. */
    static ThreeCollageFrame frame(int layout, int... picks) throws Exception {
        // The layout index is passed as both the item position and the item id of the click. The
        // picks are picker positions in slot order. With fewer than three picks, the remaining
        // slots open empty, as the one-pick tests below show.
        ThreeCollageGrid grid = Screens.open(3);
        ((GridView) grid.findViewById(R.id.art_grid_view)).performItemClick(null, layout, layout);
        Screens.pick(picks);
        // The frame is built from the intent the grid started last, so it receives the layout
        // position and the picked paths as extras.
        ThreeCollageFrame frame = Screens.start(Screens.next());
        // Loading ends asynchronously. Returning before processLayout is GONE would let a test
        // read slot copies that are not yet written.
        Screens.settle(frame, () -> frame.processLayout.getVisibility() == View.GONE);
        return frame;
    }

    /** Long-presses the photo and picks the entry of the options dialog. */
    static AlertDialog option(ThreeCollageFrame frame, SubsamplingScaleImageView photo, int entry) {
        // The entry is an index into the options list, and its meaning depends on the layout.
        // Layouts with a background area use 0 edit, 1 change, 2 background, 3 delete and 4
        // rotate. Layout 0 has four entries, where 2 deletes and 3 rotates.
        AlertDialog dialog = Screens.longPress(photo);
        Screens.choose(dialog, entry);
        return dialog;
    }

    @Test
    public void gridListsEightLayoutsAndOpensTheFrameWithUpToThreePhotos() throws Exception {
        // The grid offers eight layouts. Four picks still send only the first three paths, in pick
        // order, together with the clicked position.
        ThreeCollageGrid grid = Screens.open(3);
        GridView layouts = (GridView) grid.findViewById(R.id.art_grid_view);
        assertEquals(8, layouts.getAdapter().getCount());

        // Position 5 is clicked with id 5 and is expected back unchanged as the Position extra.
        layouts.performItemClick(null, 5, 5);
        Screens.pick(0, 1, 2, 3);

        Intent intent = Screens.next();
        assertEquals(ThreeCollageFrame.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("Position", -1));
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The expected paths lie in the public DCIM directory. three3.jpg, the fourth pick, is
        // absent from the array, so the grid keeps at most three paths.
        assertArrayEquals(new String[]{new File(dcim, "three0.jpg").getPath(), new File(dcim, "three1.jpg").getPath(),
                new File(dcim, "three2.jpg").getPath()}, intent.getStringArrayExtra("Path"));
    }

    @Test
    public void frameCopiesAndShowsThePhotosThenStopsTheGears() throws Exception {
        // Layout 3 with picks 0, 1 and 2 fills slot i with colour i. savedImagePaths holds the
        // frame's own copies, which is why every later change is checked there rather than on the
        // originals.
        ThreeCollageFrame frame = frame(3, 0, 1, 2);

        SubsamplingScaleImageView[] photos = {frame.mainImage1, frame.mainImage2, frame.mainImage3};
        ImageView[] placeholders = {ThreeCollageFrame.mainSelect1, ThreeCollageFrame.mainSelect2, ThreeCollageFrame.mainSelect3};
        for (int i = 0; i < 3; i++) {
            assertColor(COLORS[i], frame.savedImagePaths[i]);
            assertEquals(View.VISIBLE, photos[i].getVisibility());
            // Each filled slot shows its photo view and hides its placeholder. The two views are
            // expected to swap visibility together.
            assertEquals(View.GONE, placeholders[i].getVisibility());
        }
        assertTrue(frame.mainImage3.isReady());
        assertEquals(View.GONE, frame.processLayout.getVisibility());
        // The background area is visible for layout 3, unlike layout 0, which is tested below.
        assertEquals(View.VISIBLE, frame.findViewById(R.id.rlout_background).getVisibility());
    }

    @Test
    public void editOptionSendsThatPhotoToTheFilterAndShowsTheResultInItsSlot() throws Exception {
        ThreeCollageFrame frame = frame(1, 0, 1, 2);

        // Entry 0 on the second photo starts FilterActivity with the path of that slot's copy
        // under the image extra.
        option(frame, frame.mainImage2, 0);

        Intent filter = shadowOf(frame).getNextStartedActivityForResult().intent;
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals(frame.savedImagePaths[1], filter.getStringExtra("image"));
        File filtered = Screens.picture("filtered.jpg", Color.MAGENTA);
        // The result is delivered straight through the shadow, so FilterActivity never runs. A
        // RESULT_OK carrying a magenta picture must replace only the second copy.
        shadowOf(frame).receiveResult(filter, Activity.RESULT_OK, Screens.filtered(filtered));

        assertColor(Color.MAGENTA, frame.savedImagePaths[1]);
        // The neighbours keep red and blue, which shows the result was routed to the pressed slot.
        assertColor(COLORS[0], frame.savedImagePaths[0]);
        assertColor(COLORS[2], frame.savedImagePaths[2]);
    }

    // Which slot each option acts on, and the two option lists
    @Test
    public void optionsActOnThePressedPhoto() throws Exception {
        ThreeCollageFrame frame = frame(1, 0, 1, 2);

        // Entry 4 rotates only the pressed third photo, by 90 degrees. The first photo stays at
        // orientation 0.
        option(frame, frame.mainImage3, 4);
        assertEquals(90, frame.mainImage3.getOrientation());
        assertEquals(0, frame.mainImage1.getOrientation());

        // Entry 1 opens the picker. The yellow pick, position 3, lands in the second slot while
        // the third slot keeps blue.
        option(frame, frame.mainImage2, 1);
        Screens.pick(3);
        assertColor(COLORS[3], frame.savedImagePaths[1]);
        assertColor(COLORS[2], frame.savedImagePaths[2]);

        // Entry 2 sets the pressed photo as the background. The blur view is filled later, so the
        // test waits until it has a drawable.
        option(frame, frame.mainImage1, 2);
        Screens.settle(frame, () -> ThreeCollageFrame.blurView.getDrawable() != null);

        // Entry 3 empties only the first slot and shows its placeholder. The second photo stays
        // visible.
        option(frame, frame.mainImage1, 3);
        assertEquals(View.GONE, frame.mainImage1.getVisibility());
        assertEquals(View.VISIBLE, ThreeCollageFrame.mainSelect1.getVisibility());
        assertEquals(View.VISIBLE, frame.mainImage2.getVisibility());
    }

    @Test
    public void layoutZeroHasFourOptionsWithoutTheBackgroundOne() throws Exception {
        // Layout 0 hides the background area, so its dialog drops that option and shifts delete to
        // 2 and rotate to 3.
        ThreeCollageFrame frame = frame(0, 0, 1, 2);
        assertEquals(View.GONE, frame.findViewById(R.id.rlout_background).getVisibility());

        AlertDialog dialog = option(frame, frame.mainImage2, 2);
        // Four entries here against five in the other layouts confirm that the background entry is
        // the one removed.
        assertEquals(4, dialog.getListView().getAdapter().getCount());
        assertEquals(View.GONE, frame.mainImage2.getVisibility());
        assertEquals(View.VISIBLE, ThreeCollageFrame.mainSelect2.getVisibility());

        option(frame, frame.mainImage1, 3);
        assertEquals(90, frame.mainImage1.getOrientation());
    }

    @Test
    public void backgroundCardSetsAPhotoAColourOrAPreset() throws Exception {
        ThreeCollageFrame frame = frame(2, 0, 1, 2);
        // Card 1 is the background card. Clicking its unselected view must show the selected one.
        frame.unselectCard1.performClick();
        assertEquals(View.VISIBLE, frame.selectCard1.getVisibility());

        // Category 0 opens the picker. The yellow pick is set as the background, which is checked
        // on the blur view's corner pixel once the drawable appears.
        Screens.tap(frame.categoryGrid, 0);
        Screens.pick(3);
        Screens.settle(frame, () -> ThreeCollageFrame.blurView.getDrawable() != null);
        assertColor(COLORS[3], Screens.corner(ThreeCollageFrame.blurView));

        // Category 1 shows a colour picker dialog fragment under tag d. Pending transactions are
        // executed first, so its view exists before it is looked up.
        Screens.tap(frame.categoryGrid, 1);
        frame.getFragmentManager().executePendingTransactions();
        View picker = frame.getFragmentManager().findFragmentByTag("d").getView();
        ViewGroup sliders = (ViewGroup) picker;
        ((SeekBar) sliders.getChildAt(1)).setProgress(255);
        sliders.getChildAt(sliders.getChildCount() - 1).performClick();
        assertEquals(Color.RED, ((ColorDrawable) ThreeCollageFrame.blurView.getBackground()).getColor());
        assertEquals(null, ThreeCollageFrame.blurView.getDrawable());

        // Category 3 swaps in the item grid. Item 1 applies CollageResources.thumbs2[1], which is
        // compared by corner pixel.
        Screens.tap(frame.categoryGrid, 3);
        assertEquals(View.VISIBLE, frame.itemGrid.getVisibility());
        Screens.tap(frame.itemGrid, 1);
        assertEquals(Screens.corner(CollageResources.thumbs2[1]), Screens.corner(ThreeCollageFrame.blurView));
    }

    @Test
    public void overlayCardShowsTheChosenOverlay() throws Exception {
        ThreeCollageFrame frame = frame(2, 0, 1, 2);
        // Card 2 is the overlay card. Category 2 followed by item 1 must put
        // secondStickerImages[1] on the overlay view.
        frame.unselectCard2.performClick();

        Screens.tap(frame.categoryGrid, 2);
        Screens.tap(frame.itemGrid, 1);

        assertEquals(Screens.corner(CollageResources.secondStickerImages[1]), Screens.corner(ThreeCollageFrame.overlay));
    }

    @Test
    public void stickerCardAddsAStickerThatItsDeleteRemoves() throws Exception {
        ThreeCollageFrame frame = frame(2, 0, 1, 2);
        // Card 3 is the sticker card. Selecting it starts jumpAnimation3 on the text sticker
        // image.
        frame.unselectCard3.performClick();
        assertEquals(frame.jumpAnimation3, frame.imageWithTextSticker.getAnimation());

        Screens.tap(frame.categoryGrid, 1);
        // Each tapped sticker item must add one StickerView both to the stickers list and to
        // stickerLayout, and the two are checked to stay in step.
        Screens.tap(frame.itemGrid, 0);
        assertEquals(1, frame.stickers.size());
        StickerView sticker = frame.stickers.get(0);
        assertEquals(1, frame.stickerLayout.getChildCount());

        // Deleting through the sticker's own delete control must remove it from the list and from
        // the layout together.
        Screens.delete(frame, sticker);
        assertTrue(sticker.isFocusable());

        assertEquals(0, frame.stickers.size());
        assertEquals(0, frame.stickerLayout.getChildCount());
    }

    @Test
    public void textCardAddsATextSticker() throws Exception {
        ThreeCollageFrame frame = frame(2, 0, 1, 2);
        // Card 4 opens TextFormatActivity only after a delay, so the test waits until a started
        // activity is queued.
        frame.unselectCard4.performClick();
        Screens.settle(frame, () -> shadowOf(frame).peekNextStartedActivityForResult() != null);

        Intent text = shadowOf(frame).getNextStartedActivityForResult().intent;
        assertEquals(TextFormatActivity.class.getName(), text.getComponent().getClassName());
        Bitmap word = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        word.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        // The result carries PNG bytes of a 40 by 20 bitmap under the Bitmap extra. The frame must
        // turn them into exactly one sticker in both the list and the layout.
        shadowOf(frame).receiveResult(text, Activity.RESULT_OK, new Intent().putExtra("Bitmap", bytes.toByteArray()));

        assertEquals(1, frame.stickers.size());
        assertEquals(1, frame.stickerLayout.getChildCount());
    }

    @Test
    public void saveWritesTheCollageAndOpensShare() throws Exception {
        ThreeCollageFrame frame = frame(2, 0, 1, 2);

        // delete() must succeed, so the output folder exists and is empty here. The save then has
        // to create it again.
        assertTrue(Screens.folder().delete());
        shadowOf(frame).clickMenuItem(R.id.save);

        // The file found by Screens.saved must decode as a bitmap and be the one handed to the
        // share screen.
        File saved = Screens.saved();
        Screens.assertShared(frame, saved);
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
    }

    @Test
    public void backOffersSaveThenShare() throws Exception {
        ThreeCollageFrame frame = frame(2, 0, 1, 2);

        // Back shows a dialog whose confirm button saves. The folder is removed between Back and
        // confirm, so that save must recreate it.
        frame.onBackPressed();
        assertTrue(Screens.folder().delete());
        Screens.press(cn.pedant.SweetAlert.R.id.confirm_button);
        File saved = Screens.saved();
        // After saving, the frame stays open. A second confirm then opens the share screen with
        // the saved file.
        assertFalse(frame.isFinishing());

        Screens.press(cn.pedant.SweetAlert.R.id.confirm_button);
        Screens.assertShared(frame, saved);
    }

    @Test
    public void saveSaysSoWhenItCannotWrite() throws Exception {
        ThreeCollageFrame frame = frame(2, 0, 1, 2);
        // With the folder blocked, both the save menu item and Back followed by confirm must show
        // the Image not saved toast and leave the frame open.
        Screens.block(Screens.folder());

        shadowOf(frame).clickMenuItem(R.id.save);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(frame.isFinishing());

        // Resetting the toast record means the second assertion can only pass on a toast raised by
        // the Back path.
        ShadowToast.reset();
        frame.onBackPressed();
        Screens.press(cn.pedant.SweetAlert.R.id.confirm_button);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backExitAndNotNowCloseTheFrame() throws Exception {
        ThreeCollageFrame frame = frame(2, 0, 1, 2);
        // Cancel on the first Back dialog finishes the frame without saving or starting any
        // activity.
        frame.onBackPressed();
        Screens.press(cn.pedant.SweetAlert.R.id.cancel_button);
        assertTrue(frame.isFinishing());
        assertEquals(null, Screens.next());

        // A second frame goes through confirm, then cancel on the following dialog. It finishes
        // after saving without opening the share screen.
        ThreeCollageFrame other = frame(2, 0, 1, 2);
        other.onBackPressed();
        Screens.press(cn.pedant.SweetAlert.R.id.confirm_button);
        Screens.press(cn.pedant.SweetAlert.R.id.cancel_button);
        assertTrue(other.isFinishing());
        assertEquals(null, Screens.next());
    }

    @Test
    public void eachEmptySlotsPlaceholderFillsThatSlot() throws Exception {
        // Layout 4 with a single pick leaves slots two and three empty, with both placeholders
        // shown.
        ThreeCollageFrame frame = frame(4, 0);
        assertEquals(View.VISIBLE, ThreeCollageFrame.mainSelect2.getVisibility());
        assertEquals(View.VISIBLE, ThreeCollageFrame.mainSelect3.getVisibility());

        // Filling slot three first shows that each placeholder opens the picker for its own slot,
        // not for the first empty one. Slot two's placeholder stays visible.
        ThreeCollageFrame.mainSelect3.performClick();
        Screens.pick(2);
        assertEquals(View.VISIBLE, frame.mainImage3.getVisibility());
        assertEquals(View.VISIBLE, ThreeCollageFrame.mainSelect2.getVisibility());
        assertColor(COLORS[2], frame.savedImagePaths[2]);

        ThreeCollageFrame.mainSelect2.performClick();
        Screens.pick(1);
        assertEquals(View.GONE, ThreeCollageFrame.mainSelect2.getVisibility());
        assertColor(COLORS[1], frame.savedImagePaths[1]);

        // The first slot is emptied with entry 3 and refilled through its placeholder, and the
        // pick must be written to savedImagePaths[0].
        option(frame, frame.mainImage1, 3);
        ThreeCollageFrame.mainSelect1.performClick();
        Screens.pick(3);
        assertEquals(View.VISIBLE, frame.mainImage1.getVisibility());
        assertColor(COLORS[3], frame.savedImagePaths[0]);
    }

    @Test
    public void anUnreadablePhotoIsRefusedForAnEmptySlotAndEndsTheLoadingAsTheFirst() throws Exception {
        ThreeCollageFrame frame = frame(4, 0);
        // After Screens.unreadable, picker position 4 is the photo that fails to load. The slot
        // stays empty and a Photo not loaded toast appears.
        Screens.unreadable();
        ThreeCollageFrame.mainSelect2.performClick();
        Screens.pick(4);
        assertEquals("Photo not loaded", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, ThreeCollageFrame.mainSelect2.getVisibility());

        ShadowToast.reset();
        // Blocking the temp folder makes the copy fail even for a readable photo. The toast is the
        // same and the placeholder is kept.
        Screens.block(Screens.temp());
        ThreeCollageFrame.mainSelect2.performClick();
        Screens.pick(1);
        assertEquals("Photo not loaded", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, ThreeCollageFrame.mainSelect2.getVisibility());

        assertTrue(Screens.temp().delete());
        // With the temp folder removed, a frame whose only pick is the unreadable photo must still
        // end its loading, or the wait in frame never completes.
        frame(4, 4);
    }

    @Test
    public void anEmptyPickChangesNothing() throws Exception {
        ThreeCollageFrame frame = frame(4, 0);
        Object background = ThreeCollageFrame.blurView.getDrawable();
        // Both frame callbacks receive an empty list and null directly: the slot callback with
        // secondCode and the load callback with defaultSize.
        new ThreeCollageImageCallback(frame).onHanlderSuccess(frame.secondCode, new ArrayList<>());
        new ThreeCollageImageCallback(frame).onHanlderSuccess(frame.secondCode, (List<PhotoInfo>) null);
        new ThreeCollageLoadCallback(frame).onHanlderSuccess(ThreeCollageFrame.defaultSize, new ArrayList<>());
        new ThreeCollageLoadCallback(frame).onHanlderSuccess(ThreeCollageFrame.defaultSize, (List<PhotoInfo>) null);
        assertEquals(View.VISIBLE, ThreeCollageFrame.mainSelect2.getVisibility());
        // assertSame requires the very same drawable object, so even re-setting an equal
        // background would fail.
        assertSame(background, ThreeCollageFrame.blurView.getDrawable());

        // An empty pick on the grid's callback must not start the frame, so no next intent is
        // recorded.
        new ThreeCollageGridPickCallback(Screens.open(3)).onHanlderSuccess(0, new ArrayList<>());
        assertNull(Screens.next());
    }

    @Test
    public void theTextCardSwapsTheItemGridBackToTheCategories() throws Exception {
        ThreeCollageFrame frame = frame(2, 0, 1, 2);
        // Category 3 of the background card hides the category grid and shows the item grid.
        frame.unselectCard1.performClick();
        Screens.tap(frame.categoryGrid, 3);
        assertEquals(View.GONE, frame.categoryGrid.getVisibility());

        // Card 4 also restores the category grid and hides the item grid and the back button,
        // while it starts the text editor.
        frame.unselectCard4.performClick();
        Screens.settle(frame, () -> shadowOf(frame).peekNextStartedActivityForResult() != null);
        assertEquals(View.GONE, frame.itemGrid.getVisibility());
        assertEquals(View.GONE, ThreeCollageFrame.backButton.getVisibility());
        assertEquals(View.VISIBLE, frame.categoryGrid.getVisibility());
    }
}
