/*
 * Robolectric tests drive the six-photo collage: SixCollageGrid takes a layout and up to six
 * picks, and SixCollageFrame copies each pick into its tempPaths slot and shows it. Each slot's
 * long-press options and placeholder, the four bottom cards, saving and the back-press dialogs are
 * then checked slot by slot. Slot i's photo view and placeholder are found through MAIN[i] and
 * SELECT[i]. Seven pictures in distinct colours, written by pictures() in picker order, let one
 * colour check on a temp file tell which pick landed in which slot. The frame helper builds a
 * loaded frame from a layout and pick indexes, and options long-presses one slot.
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
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jess.ui.TwoWayGridView;
import com.welberex.photoeditor.R;
import com.welberex.photoeditor.Screens;
import com.welberex.photoeditor.TextFormatActivity;
import com.welberex.photoeditor.edit.FilterActivity;
import com.welberex.photoeditor.items.CollageResources;
import com.welberex.photoeditor.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The six-photo collage as the start opens it: grid, picker, frame. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SixCollageTest {

    /** The pictures in DCIM, in the picker's order: six0.jpg .. six6.jpg. */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY};
    /**
     * Photo view ids by slot, so MAIN[i] is slot i's image and matches tempPaths[i].
     */
    static final int[] MAIN = {R.id.img_main1, R.id.img_main2, R.id.img_main3, R.id.img_main4, R.id.img_main5, R.id.img_main6};
    /**
     * Placeholder ids by slot; a placeholder is visible only while its slot holds no photo.
     */
    static final int[] SELECT = {R.id.img_main_select1, R.id.img_main_select2, R.id.img_main_select3,
            R.id.img_main_select4, R.id.img_main_select5, R.id.img_main_select6};

    @Test
    public void gridShowsEightLayoutsAndOpensTheFrameWithUpToSixPhotos() throws Exception {
        String[] paths = pictures();
        // The argument 6 selects the six-photo grid, whose adapter must offer eight layouts.
        SixCollageGrid grid = Screens.open(6);
        GridView layouts = (GridView) grid.findViewById(R.id.art_grid_view);
        assertEquals(8, layouts.getAdapter().getCount());

        layouts.performItemClick(null, 7, 7);
        // Seven indexes are picked, but "Path" must carry only the first six paths, in pick order.
        Screens.pick(0, 1, 2, 3, 4, 5, 6);
        Intent open = Screens.next();
        assertEquals(SixCollageFrame.class.getName(), open.getComponent().getClassName());
        assertEquals(7, open.getIntExtra("Position", 0));
        assertArrayEquals(Arrays.copyOf(paths, 6), open.getStringArrayExtra("Path"));
    }

    @Test
    public void frameCopiesAndShowsThePhotosAndStopsTheGears() throws Exception {
        // Layout 0 with picks 0..5 puts COLORS[i] into slot i, so each slot's copy can be checked
        // by colour.
        SixCollageFrame frame = frame(0, 0, 1, 2, 3, 4, 5);
        for (int i = 0; i < 6; i++) {
            assertEquals(View.VISIBLE, frame.findViewById(MAIN[i]).getVisibility());
            assertEquals(View.GONE, frame.findViewById(SELECT[i]).getVisibility());
            assertColor(COLORS[i], frame.tempPaths[i]);
        }
        // The gear's animation must be cleared once loading ends.
        assertNull(frame.findViewById(R.id.bigGear).getAnimation());
    }

    @Test
    public void editOptionFiltersThatPhoto() throws Exception {
        SixCollageFrame frame = frame(1, 0, 1, 2, 3, 4, 5);
        // options always checks for five entries; here entry 0 (edit) on slot 2 sends tempPaths[2]
        // as "image".
        Screens.choose(options(frame, 2), 0);
        ShadowActivity.IntentForResult edit = shadowOf(frame).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(frame.tempPaths[2], edit.intent.getStringExtra("image"));

        // A successful filter result overwrites only slot 2's copy, here with white.
        shadowOf(frame).receiveResult(edit.intent, Activity.RESULT_OK, filtered(Color.WHITE));
        assertColor(Color.WHITE, frame.tempPaths[2]);
    }

    @Test
    public void changeOptionPutsTheNewPickInThatSlot() throws Exception {
        SixCollageFrame frame = frame(2, 0, 1, 2, 3, 4, 5);
        // Change (entry 1) on slot 4 with pick 6 makes slot 4 gray, while slot 3 keeps its yellow.
        Screens.choose(options(frame, 4), 1);
        Screens.pick(6);
        assertColor(COLORS[6], frame.tempPaths[4]);
        assertColor(COLORS[3], frame.tempPaths[3]);
    }

    @Test
    public void backgroundOptionShowsThatPhotoBehindTheCollage() throws Exception {
        SixCollageFrame frame = frame(3, 0, 1, 2, 3, 4, 5);
        // Set as background (entry 2) on slot 1 blurs green behind the collage; the wait is for a
        // BitmapDrawable because the image is set after a delay.
        Screens.choose(options(frame, 1), 2);
        ImageView blur = (ImageView) frame.findViewById(R.id.img_blur);
        Screens.settle(frame, () -> blur.getDrawable() instanceof BitmapDrawable);
        assertColor(COLORS[1], Screens.shown(blur));
    }

    @Test
    public void deleteOptionEmptiesThatSlot() throws Exception {
        SixCollageFrame frame = frame(4, 0, 1, 2, 3, 4, 5);
        // Delete (entry 3) on slot 5 hides that photo and shows its placeholder, while slot 4
        // stays visible.
        Screens.choose(options(frame, 5), 3);
        assertEquals(View.GONE, frame.findViewById(MAIN[5]).getVisibility());
        assertEquals(View.VISIBLE, frame.findViewById(SELECT[5]).getVisibility());
        assertEquals(View.VISIBLE, frame.findViewById(MAIN[4]).getVisibility());
    }

    @Test
    public void rotateOptionTurnsThatPhoto() throws Exception {
        SixCollageFrame frame = frame(5, 0, 1, 2, 3, 4, 5);
        // Rotate (entry 4) adds 90 degrees each time, so two presses give 180; slot 1 stays at 0.
        Screens.choose(options(frame, 0), 4);
        Screens.choose(options(frame, 0), 4);
        assertEquals(180, ((SubsamplingScaleImageView) frame.findViewById(MAIN[0])).getOrientation());
        assertEquals(0, ((SubsamplingScaleImageView) frame.findViewById(MAIN[1])).getOrientation());
    }

    @Test
    public void backgroundCardTakesAGalleryPhotoAColourOrAPreset() throws Exception {
        SixCollageFrame frame = frame(6, 0, 1, 2, 3, 4, 5);
        ImageView blur = (ImageView) frame.findViewById(R.id.img_blur);
        // Background categories: gallery at 0, colour at 1 and the group1Icons presets at 3.
        frame.findViewById(R.id.card_view_unselect1).performClick();
        tap(frame, R.id.gridviewForBOSTCatagory, 0);
        Screens.pick(3);
        // Pick 3 is yellow, so the blurred background must come out yellow once it is set.
        Screens.settle(frame, () -> blur.getDrawable() instanceof BitmapDrawable);
        assertColor(COLORS[3], Screens.shown(blur));

        tap(frame, R.id.gridviewForBOSTCatagory, 1);
        frame.getFragmentManager().executePendingTransactions();
        // The colour dialog is the fragment tagged "d"; setting the seek bar at child 1 to 255
        // must yield exactly Color.RED, applied as the background colour with no drawable.
        ViewGroup picker = (ViewGroup) ((DialogFragment) frame.getFragmentManager().findFragmentByTag("d")).getView();
        ((SeekBar) picker.getChildAt(1)).setProgress(255);
        picker.getChildAt(picker.getChildCount() - 1).performClick();
        assertNull(blur.getDrawable());
        assertEquals(Color.RED, ((ColorDrawable) blur.getBackground()).getColor());

        tap(frame, R.id.gridviewForBOSTCatagory, 3);
        // Preset category 3 opens the item grid, where item 1 must show group1Icons[1].
        tap(frame, R.id.gridviewForBOSTItem, 1);
        assertEquals(Screens.drawable(CollageResources.group1Icons[1]), Screens.shown(blur));
    }

    @Test
    public void overlayCardShowsTheChosenOverlayOrNone() throws Exception {
        SixCollageFrame frame = frame(7, 0, 1, 2, 3, 4, 5);
        ImageView overlay = (ImageView) frame.findViewById(R.id.Overlay);
        frame.findViewById(R.id.card_view_unselect2).performClick();
        // The overlay card's category 2 then item 1 shows colorImages2[1].
        tap(frame, R.id.gridviewForBOSTCatagory, 2);
        tap(frame, R.id.gridviewForBOSTItem, 1);
        assertEquals(Screens.corner(CollageResources.colorImages2[1]), Screens.corner(overlay));

        // The back button returns to the categories, where category 0 puts R.drawable.none on the
        // overlay.
        frame.findViewById(R.id.back).performClick();
        tap(frame, R.id.gridviewForBOSTCatagory, 0);
        assertEquals(Screens.corner(R.drawable.none), Screens.corner(overlay));
    }

    @Test
    public void stickerCardAddsTheChosenStickerAndItsCornerDeletesIt() throws Exception {
        SixCollageFrame frame = frame(0, 0, 1, 2, 3, 4, 5);
        frame.findViewById(R.id.card_view_unselect3).performClick();
        // Sticker category 1: each item tap adds one sticker, so two taps give two.
        tap(frame, R.id.gridviewForBOSTCatagory, 1);
        tap(frame, R.id.gridviewForBOSTItem, 0);
        tap(frame, R.id.gridviewForBOSTItem, 1);
        assertEquals(2, frame.stickerViews.size());
        StickerView first = frame.stickerViews.get(0);
        // The first sticker's content width equals the decoded width of backgroundImages2[0], so
        // item 0 uses that resource at its decoded size.
        assertEquals(BitmapFactory.decodeResource(frame.getResources(), CollageResources.backgroundImages2[0]).getWidth(),
                (int) first.getContentRect().width());

        // Deleting one sticker removes it from both the list and StickerLayout and leaves the
        // other.
        Screens.delete(frame, first);
        assertEquals(1, frame.stickerViews.size());
        assertEquals(1, ((ViewGroup) frame.findViewById(R.id.StickerLayout)).getChildCount());
    }

    @Test
    public void textCardAddsATextStickerFromTheTextScreen() throws Exception {
        SixCollageFrame frame = frame(1, 0, 1, 2, 3, 4, 5);
        frame.findViewById(R.id.card_view_unselect4).performClick();
        // A one-element array lets the lambda store the request it polls for, since a lambda can
        // only capture effectively final locals.
        ShadowActivity.IntentForResult[] text = new ShadowActivity.IntentForResult[1];
        Screens.settle(frame, () -> (text[0] = shadowOf(frame).getNextStartedActivityForResult()) != null);
        assertEquals(TextFormatActivity.class.getName(), text[0].intent.getComponent().getClassName());

        // The real text screen is started here, and its own result code and intent are fed back to
        // the frame.
        TextFormatActivity screen = Screens.start(text[0].intent);
        ((EditText) screen.findViewById(R.id.text_input)).setText("Hello");
        screen.findViewById(R.id.text_done).performClick();
        shadowOf(frame).receiveResult(text[0].intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(1, frame.stickerViews.size());
        // The text sticker must have a content width above zero.
        assertTrue(frame.stickerViews.get(0).getContentRect().width() > 0);

        Screens.delete(frame, frame.stickerViews.get(0));
        assertEquals(0, frame.stickerViews.size());
    }

    @Test
    public void saveWritesTheCollageAndOpensTheShareScreen() throws Exception {
        SixCollageFrame frame = frame(2, 0, 1, 2, 3, 4, 5);
        // The output folder is removed first, so the save has to create it again and saved() finds
        // only this file.
        assertTrue(Screens.folder().delete());
        shadowOf(frame).clickMenuItem(R.id.save);
        File saved = Screens.saved();
        Screens.assertShared(frame, saved);
        View slot = frame.findViewById(MAIN[0]);
        int[] at = new int[2];
        int[] full = new int[2];
        slot.getLocationInWindow(at);
        frame.findViewById(R.id.rlout_full_img).getLocationInWindow(full);
        Bitmap collage = BitmapFactory.decodeFile(saved.getPath());
        // Window positions turn slot 0's centre into a pixel inside the saved image, taken as
        // drawn from rlout_full_img at full scale: slot at (100,200) sized 200x100 with the layout
        // at (0,150) gives pixel (200,100).
        assertColor(COLORS[0], collage.getPixel(at[0] - full[0] + slot.getWidth() / 2, at[1] - full[1] + slot.getHeight() / 2));
    }

    @Test
    public void backSavesThenShares() throws Exception {
        SixCollageFrame frame = frame(3, 0, 1, 2, 3, 4, 5);
        // Back opens a dialog; the folder is cleared only after it appears, so the file must come
        // from the first confirm, and the second confirm shares it.
        frame.onBackPressed();
        assertTrue(Screens.folder().delete());
        Screens.press(cn.pedant.SweetAlert.R.id.confirm_button);
        File saved = Screens.saved();
        Screens.press(cn.pedant.SweetAlert.R.id.confirm_button);
        Screens.assertShared(frame, saved);
    }

    @Test
    public void saveSaysSoWhenItCannotWrite() throws Exception {
        // One photo is enough here, because the blocked folder makes both save paths fail with
        // "Image not saved".
        SixCollageFrame frame = frame(0, 0);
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
    public void aPhotoThatCannotBeCopiedIsRefusedForASlotAndAnUnreadableFirstEndsTheLoading() throws Exception {
        // Five picks leave slot 5 empty; with the temp location blocked, filling it fails with a
        // toast and the slot stays empty.
        SixCollageFrame frame = frame(4, 0, 1, 2, 3, 4);
        Screens.block(Screens.temp());
        frame.findViewById(SELECT[5]).performClick();
        Screens.pick(6);
        assertEquals("Photo not loaded", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, frame.findViewById(SELECT[5]).getVisibility());
        assertEquals(View.GONE, frame.findViewById(MAIN[5]).getVisibility());

        assertTrue(Screens.temp().delete());
        Screens.unreadable();
        SixCollageGrid grid = Screens.open(6);
        ((GridView) grid.findViewById(R.id.art_grid_view)).performItemClick(null, 0, 0);
        // Index 7, one past the seven written pictures, is the unreadable photo; the frame must
        // still hide its progress layout.
        Screens.pick(7);
        SixCollageFrame unreadable = Screens.start(Screens.next());
        Screens.settle(unreadable, () -> unreadable.findViewById(R.id.processLout).getVisibility() == View.GONE);
    }

    @Test
    public void anEmptyPickChangesNothing() throws Exception {
        SixCollageFrame frame = frame(4, 0, 1, 2, 3, 4);
        ImageView blur = (ImageView) frame.findViewById(R.id.img_blur);
        Drawable background = blur.getDrawable();
        // The callbacks are called directly with empty and null lists under marker6 and
        // defaultSize. Slot 5 must stay empty with no temp file, and the background drawable must
        // be the very same instance.
        new SixCollageImageLoadCallback(frame).onHanlderSuccess(frame.marker6, new ArrayList<>());
        new SixCollageImageLoadCallback(frame).onHanlderSuccess(frame.marker6, (List<PhotoInfo>) null);
        new SixCollagePickCallback(frame).onHanlderSuccess(SixCollageFrame.defaultSize, new ArrayList<>());
        new SixCollagePickCallback(frame).onHanlderSuccess(SixCollageFrame.defaultSize, (List<PhotoInfo>) null);
        assertEquals(View.VISIBLE, frame.findViewById(SELECT[5]).getVisibility());
        assertFalse(new File(frame.tempPaths[5]).exists());
        assertSame(background, blur.getDrawable());

        // The grid's callback given an empty list must start no frame.
        new SixCollageGridCallback(Screens.open(6)).onHanlderSuccess(0, new ArrayList<>());
        assertNull(Screens.next());
    }

    @Test
    public void theTextCardSwapsTheItemGridBackToTheCategories() throws Exception {
        SixCollageFrame frame = frame(0, 0);
        View categories = frame.findViewById(R.id.gridviewForBOSTCatagory);
        View items = frame.findViewById(R.id.gridviewForBOSTItem);
        frame.findViewById(R.id.card_view_unselect1).performClick();
        // Preset category 3 replaces the categories with the item grid; the text card later
        // restores the categories and hides the back button.
        tap(frame, R.id.gridviewForBOSTCatagory, 3);
        assertEquals(View.VISIBLE, items.getVisibility());
        assertEquals(View.GONE, categories.getVisibility());

        frame.findViewById(R.id.card_view_unselect4).performClick();
        Screens.settle(frame, () -> shadowOf(frame).peekNextStartedActivityForResult() != null);
        assertEquals(View.GONE, items.getVisibility());
        assertEquals(View.GONE, frame.findViewById(R.id.back).getVisibility());
        assertEquals(View.VISIBLE, categories.getVisibility());
    }

    @Test
    public void emptySlotPlaceholderFillsThatSlot() throws Exception {
        // Five picks leave slot 5 empty, with its placeholder showing until it is tapped.
        SixCollageFrame frame = frame(4, 0, 1, 2, 3, 4);
        assertEquals(View.VISIBLE, frame.findViewById(SELECT[5]).getVisibility());
        frame.findViewById(SELECT[5]).performClick();
        Screens.pick(6);
        assertEquals(View.VISIBLE, frame.findViewById(MAIN[5]).getVisibility());
        assertEquals(View.GONE, frame.findViewById(SELECT[5]).getVisibility());
        assertColor(COLORS[6], frame.tempPaths[5]);
    }

    @Test
    public void eachSlotsOptionsAndPlaceholderActOnThatSlotOnly() throws Exception {
        // Every slot gets the same round, in order, so later checks can see that earlier slots
        // were not disturbed.
        SixCollageFrame frame = frame(5, 0, 1, 2, 3, 4, 5);
        for (int i = 0; i < 6; i++) {
            Screens.choose(options(frame, i), 0);
            ShadowActivity.IntentForResult edit = shadowOf(frame).getNextStartedActivityForResult();
            // The edit request code is 11 plus the slot, which routes the result back to that
            // slot.
            assertEquals(11 + i, edit.requestCode);
            assertEquals(frame.tempPaths[i], edit.intent.getStringExtra("image"));
            shadowOf(frame).receiveResult(edit.intent, Activity.RESULT_OK, filtered(Color.WHITE));
            // A cancelled result must be ignored even though it carries a black picture, so the
            // copy stays white.
            shadowOf(frame).receiveResult(edit.intent, Activity.RESULT_CANCELED, filtered(Color.BLACK));

            assertColor(Color.WHITE, frame.tempPaths[i]);

            Screens.choose(options(frame, i), 3);
            frame.findViewById(SELECT[i]).performClick();
            Screens.pick(6);
            assertEquals(View.VISIBLE, frame.findViewById(MAIN[i]).getVisibility());
            for (int j = 0; j < 6; j++) {
                // Each earlier round has already made its slot gray, so after round i slots 0..i
                // are gray and the rest keep their colours; for i=2, slots 3, 4 and 5 stay yellow,
                // cyan and magenta.
                assertColor(j <= i ? COLORS[6] : COLORS[j], frame.tempPaths[j]);
            }
        }
    }

    @Test
    public void backOffersNotNowAfterSavingAndExitWithoutSaving() throws Exception {
        SixCollageFrame frame = frame(6, 0);
        frame.onBackPressed();
        Screens.press(cn.pedant.SweetAlert.R.id.confirm_button);
        // The confirm saves; the cancel button that follows must finish without starting the share
        // screen.
        Screens.saved();
        Screens.press(cn.pedant.SweetAlert.R.id.cancel_button);
        assertTrue(frame.isFinishing());
        assertNull(Screens.next());

        SixCollageFrame other = frame(7, 0);
        // The first part's saved file is removed so that the folder starts empty again.
        Screens.folder().listFiles()[0].delete();
        other.onBackPressed();
        // Cancelling the first back dialog exits without saving, so the folder must stay empty.
        Screens.press(cn.pedant.SweetAlert.R.id.cancel_button);
        assertTrue(other.isFinishing());
        assertEquals(0, Screens.folder().list().length);
    }

    @Test
    public void leavingThePickerKeepsTheGridAndSaysWhy() throws Exception {
        pictures();
        SixCollageGrid grid = Screens.open(6);
        ((GridView) grid.findViewById(R.id.art_grid_view)).performItemClick(null, 0, 0);
        // Leaving the picker without a choice toasts "No photo picked" and starts no frame, so the
        // grid stays open.
        Screens.pick();
        assertEquals("No photo picked", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next());
    }

    // ---- helpers

    /** Writes the seven pictures; their paths in the picker's order. */
    static String[] pictures() throws Exception {
        String[] paths = new String[COLORS.length];
        for (int i = 0; i < COLORS.length; i++) {
            // The names six0.jpg to six6.jpg give the picker order that COLORS follows.
            paths[i] = Screens.picture("six" + i + ".jpg", COLORS[i]).getPath();
        }
        return paths;
    }

    /** The start's "6 photos" button, the layout at position, these pictures: the frame once loaded. */
    static SixCollageFrame frame(int layout, int... picks) throws Exception {
        // The pictures are written again on every call, so each frame starts from the same seven
        // colours.
        pictures();
        SixCollageGrid grid = Screens.open(6);
        ((GridView) grid.findViewById(R.id.art_grid_view)).performItemClick(null, layout, layout);
        Screens.pick(picks);
        SixCollageFrame frame = Screens.start(Screens.next());
        // The hidden progress layout marks copying done, so tempPaths can be read straight after
        // this returns.
        Screens.settle(frame, () -> frame.findViewById(R.id.processLout).getVisibility() == View.GONE);
        return frame;
    }

    /** Long-presses the photo in slot (0..5); its options dialog. */
    static AlertDialog options(SixCollageFrame frame, int slot) {
        AlertDialog dialog = Screens.longPress(frame.findViewById(MAIN[slot]));
        // Every layout used here offers five entries per slot.
        assertEquals(5, dialog.getListView().getAdapter().getCount());
        return dialog;
    }

    static void tap(Activity screen, int grid, int position) {
        // The category and item grids are TwoWayGridViews, so the view is cast before Screens.tap.
        Screens.tap((TwoWayGridView) screen.findViewById(grid), position);
    }

    /** The filter screen's answer: a picture of that colour, kept out of the picker's folder, as "ImageUri". */
    static Intent filtered(int color) throws Exception {
        // The cache directory sits outside the folder the picker lists, so filter answers never
        // shift the picker indexes that COLORS follows.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "filtered.jpg");
        Screens.picture("filtered.jpg", color).renameTo(file);
        return Screens.filtered(file);
    }
}
