/*
 * Robolectric tests of the picture-in-picture flow. In PIPGrid, tapping a frame and picking a
 * photo starts PIPFrame with "position" and "Path" extras. PIPFrame copies the photo into
 * .pipcollagetemp/IMG1.jpeg and shows it in scaleImageView over a blurred preview. A long press on
 * the photo offers edit, change, background and rotate, while cards add stickers or text and the
 * menu saves the collage. The helper open() walks the whole path from the grid and keeps the
 * activity controller in a static field, which the card test uses for pause and resume.
 */
package com.welberex.photoeditor.pip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.welberex.photoeditor.R;
import com.welberex.photoeditor.Screens;
import com.welberex.photoeditor.TextFormatActivity;
import com.welberex.photoeditor.edit.FilterActivity;
import com.welberex.photoeditor.items.CollageResources;
import com.welberex.photoeditor.sticker.StickerView;

import org.apache.commons.io.FileUtils;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PIPFrameTest {

    @Test
    public void aGridTapAndAPickOpenTheFrameWithPositionAndPath() throws Exception {
        File photo = Screens.picture("pip.jpg", Color.GREEN);
        PIPGrid grid = Screens.open(0);
        GridView frames = grid.findViewById(R.id.art_grid_view);
        // The grid has one cell for every thumbnail in PIPGrid.
        assertEquals(grid.thumbnails.length, frames.getAdapter().getCount());

        frames.performItemClick(null, 1, 1);
        // The path checked below shows that pick(0) answers the picker with the green photo made
        // above.
        Screens.pick(0);
        Intent start = Screens.next();
        assertEquals(PIPFrame.class.getName(), start.getComponent().getClassName());
        // The default of 0 differs from the expected 1, so a missing extra fails instead of
        // passing by chance.
        assertEquals(1, start.getIntExtra("position", 0));
        assertEquals(photo.getPath(), start.getStringExtra("Path"));
        PIPFrame frame = Screens.start(start);
        // position 1 is the portrait window
        assertTrue(frame.scaleImageView.getHeight() > frame.scaleImageView.getWidth());
    }

    @Test
    public void theFrameShowsTheCopiedPhotoOverItsBlurredPreview() throws Exception {
        PIPFrame frame = open();
        File copy = new File(Environment.getExternalStorageDirectory(), ".pipcollagetemp/IMG1.jpeg");
        assertEquals(copy.getPath(), frame.imagePath);
        // The copy is byte-for-byte the source photo. imagePath then names the copy, which later
        // edits overwrite.
        assertTrue(FileUtils.contentEquals(new File(frame.sourcePath), copy));
        assertEquals(View.VISIBLE, frame.scaleImageView.getVisibility());
        // The value 64 is the width of the 64 x 48 test photo, so the full source is loaded.
        assertEquals(64, frame.scaleImageView.getSWidth());
        assertEquals(View.GONE, frame.loadingView.getVisibility());
        // blurred with sampling 5: a 64 x 48 photo gives a 12 x 9 preview
        assertEquals(12, preview(frame).getWidth());
        // Pixel (6, 4) lies near the centre of the 12 x 9 preview, and a green channel above 200
        // shows the blur kept the photo's colour.
        assertTrue(Color.green(preview(frame).getPixel(6, 4)) > 200);
    }

    @Test
    public void longPressOffersFourOptionsAndTheFilterResultReplacesThePhoto() throws Exception {
        PIPFrame frame = open();
        ListView options = longPress(frame);
        assertEquals(4, options.getAdapter().getCount());
        // Later tests click these options by index: 0 edits, 1 changes, 2 sets the background and
        // 3 rotates. The order must stay the same.
        String[] expected = {"Edit", "Change", "Set as background", "Rotate"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], options.getAdapter().getItem(i).toString());
        }

        options.performItemClick(null, 0, 0);
        IntentForResult edit = shadowOf(frame).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(frame.imagePath, edit.intent.getStringExtra("image"));
        // The edit uses request code 11, and the result below is delivered through the same intent
        // so that the screen matches it.
        assertEquals(11, edit.requestCode);

        File filtered = Screens.picture("filtered.jpg", Color.RED);
        shadowOf(frame).receiveResult(edit.intent, Activity.RESULT_OK, Screens.filtered(filtered));
        // The copy is replaced before the test returns to the looper, but the reloaded image and
        // the reblurred preview arrive later, so the check below waits for them.
        assertTrue(FileUtils.contentEquals(filtered, new File(frame.imagePath)));
        Screens.settle(frame, () -> frame.scaleImageView.isReady() && Color.red(preview(frame).getPixel(6, 4)) > 200);
    }

    @Test
    public void theOtherOptionsChangeTheReblurAndRotate() throws Exception {
        // This gives the picker a second, blue photo, which pick(1) selects below, as the blue
        // check on the copy confirms.
        Screens.picture("pip2.jpg", Color.BLUE);
        PIPFrame frame = open();

        longPress(frame).performItemClick(null, 1, 1);
        Screens.pick(1);
        Bitmap copy = BitmapFactory.decodeFile(frame.imagePath);
        // Pixel (32, 24) is the centre of the 64 x 48 copy.
        assertTrue(Color.blue(copy.getPixel(32, 24)) > 200);
        Screens.settle(frame, () -> frame.scaleImageView.isReady() && Color.blue(preview(frame).getPixel(6, 4)) > 200);

        longPress(frame).performItemClick(null, 2, 2);
        // "Set as background" clears the preview at once, and the new blur appears only after the
        // settle.
        assertNull(frame.preview.getDrawable());
        Screens.settle(frame, () -> frame.preview.getDrawable() != null);

        // Each rotation adds 90 degrees and wraps from 270 back to 0, so four taps return to the
        // start.
        int[] turns = {90, 180, 270, 0};
        for (int orientation : turns) {
            longPress(frame).performItemClick(null, 3, 3);
            assertEquals(orientation, frame.scaleImageView.getOrientation());
        }
    }

    @Test
    public void theStickerCardAddsAStickerThatItsDeleteDropsFromTheList() throws Exception {
        PIPFrame frame = open();
        frame.stickerButtons.performClick();
        assertEquals(View.VISIBLE, frame.placeholder.getVisibility());
        // Set index 1 loads ITEM_NAMES_B. Index 0 loads ITEM_NAMES_A, as the card test checks.
        Screens.tap(frame.placeholder, 1);
        assertEquals(View.VISIBLE, frame.itemGrid.getVisibility());
        assertEquals(CollageResources.ITEM_NAMES_B[0], frame.items.get(0).getName());

        Screens.tap(frame.itemGrid, 0);
        StickerView sticker = frame.stickerViews.get(0);
        // The new sticker is the last child of the container, so it is drawn above everything
        // else.
        assertEquals(sticker, frame.stickerContainer.getChildAt(frame.stickerContainer.getChildCount() - 1));
        // Deleting must remove the sticker from both the stickerViews list and the container.
        Screens.delete(frame, sticker);
        assertTrue(frame.stickerViews.isEmpty());
        assertEquals(-1, frame.stickerContainer.indexOfChild(sticker));
    }

    @Test
    public void theTextCardOpensTheEditorAndItsResultBecomesATextSticker() throws Exception {
        PIPFrame frame = open();
        IntentForResult text = tapTextCard(frame);
        assertEquals(TextFormatActivity.class.getName(), text.intent.getComponent().getClassName());
        // The text editor uses request code 1, unlike the edit's 11, so the two results stay
        // apart.
        assertEquals(1, text.requestCode);

        Bitmap typed = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        typed.eraseColor(Color.WHITE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        typed.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The editor's result is modelled as PNG bytes under the "Bitmap" extra, here a white 40 x
        // 20 image.
        shadowOf(frame).receiveResult(text.intent, Activity.RESULT_OK, new Intent().putExtra("Bitmap", png.toByteArray()));
        StickerView sticker = frame.stickerViews.get(0);
        assertEquals(frame.stickerContainer, sticker.getParent());
        // The sticker's content keeps the 40-pixel width of the returned bitmap.
        assertEquals(40, (int) sticker.getContentRect().width());
        Screens.delete(frame, sticker);
        assertTrue(frame.stickerViews.isEmpty());
    }

    @Test
    public void aToolbarTapTakesTheFocusOffTheStickers() throws Exception {
        PIPFrame frame = open();
        frame.stickerButtons.performClick();
        Screens.tap(frame.placeholder, 0);
        Screens.tap(frame.itemGrid, 0);
        StickerView sticker = frame.stickerViews.get(0);
        Screens.focus(frame, sticker);
        assertTrue(sticker.isFocusable());
        // A tap on the toolbar must clear focus from every sticker, which shows as the sticker
        // being no longer focusable.
        frame.toolBar.performClick();
        assertFalse(sticker.isFocusable());
    }

    @Test
    public void saveWritesTheCollageAndOpensTheShareScreen() throws Exception {
        PIPFrame frame = open();
        shadowOf(frame).clickMenuItem(R.id.save);
        File saved = Screens.saved();
        Bitmap collage = BitmapFactory.decodeFile(saved.getPath());
        // The saved file is as wide as fullImageLayout, so the whole layout is drawn, and its
        // green centre shows the photo is in it.
        assertEquals(frame.fullImageLayout.getWidth(), collage.getWidth());
        assertTrue(Color.green(Screens.centre(collage)) > 200);

        Screens.assertShared(frame, saved);
    }

    @Test
    public void saveMakesAMissingFolderAndSaysSoWhenItCannotWrite() throws Exception {
        PIPFrame frame = open();
        // With the output folder blocked, saving must show "Image not saved" and leave the screen
        // open.
        Screens.block(Screens.folder());
        shadowOf(frame).clickMenuItem(R.id.save);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(frame.isFinishing());

        // The delete succeeds only if the blocker existed. Once it is gone, the next save has to
        // make the folder again.
        assertTrue(Screens.folder().delete());
        shadowOf(frame).clickMenuItem(R.id.save);
        Screens.assertShared(frame, Screens.saved());
    }

    @Test
    public void anUnreadablePhotoIsRefusedAsAChangeAndEndsTheLoadingAsTheFirst() throws Exception {
        PIPFrame frame = open();
        byte[] photo = FileUtils.readFileToByteArray(new File(frame.imagePath));
        // A photo that cannot be read must be refused as a change, with a toast, and the copy's
        // bytes must stay the same.
        Screens.unreadable();
        longPress(frame).performItemClick(null, 1, 1);
        Screens.pick(1);
        assertEquals("Photo not loaded", ShadowToast.getTextOfLatestToast());
        assertTrue(java.util.Arrays.equals(photo, FileUtils.readFileToByteArray(new File(frame.imagePath))));

        ShadowToast.reset();
        // A blocked temp folder makes the copy fail even for the readable photo 0.
        Screens.block(Screens.temp());
        longPress(frame).performItemClick(null, 1, 1);
        Screens.pick(0);
        assertEquals("Photo not loaded", ShadowToast.getTextOfLatestToast());

        assertTrue(Screens.temp().delete());
        PIPGrid grid = Screens.open(0);
        ((GridView) grid.findViewById(R.id.art_grid_view)).performItemClick(null, 0, 0);
        Screens.pick(1);
        // Even when the first photo cannot be read, a freshly opened frame must hide its loading
        // view.
        PIPFrame unreadable = Screens.start(Screens.next());
        Screens.settle(unreadable, () -> unreadable.loadingView.getVisibility() == View.GONE);
    }

    @Test
    public void anEmptyPickOpensAndChangesNothing() throws Exception {
        PIPFrame frame = open();
        byte[] photo = FileUtils.readFileToByteArray(new File(frame.imagePath));
        // Both an empty list and a null list of picked photos must leave the copy untouched.
        new CollageSaveCallback(frame).onHanlderSuccess(frame.requestCode, new ArrayList<>());
        new CollageSaveCallback(frame).onHanlderSuccess(frame.requestCode, (List<PhotoInfo>) null);
        assertTrue(java.util.Arrays.equals(photo, FileUtils.readFileToByteArray(new File(frame.imagePath))));

        PIPGrid grid = Screens.open(0);
        new GridPickCallback(grid).onHanlderSuccess(0, new ArrayList<>());
        // An empty pick in the grid must start no screen.
        assertNull(Screens.next());
    }

    @Test
    public void backAsksFirstAndExitClosesTheScreen() throws Exception {
        PIPFrame frame = open();
        frame.onBackPressed();
        // Cancel keeps the screen open, and confirm finishes it.
        Screens.press(cn.pedant.SweetAlert.R.id.cancel_button);
        assertFalse(frame.isFinishing());

        frame.onBackPressed();
        Screens.press(cn.pedant.SweetAlert.R.id.confirm_button);
        assertTrue(frame.isFinishing());
    }

    @Test
    public void cancelledResultsChangeNothing() throws Exception {
        PIPFrame frame = open();
        byte[] photo = FileUtils.readFileToByteArray(new File(frame.imagePath));
        longPress(frame).performItemClick(null, 0, 0);
        // A cancelled edit and a cancelled text result, both with null data, must change neither
        // the photo nor the stickers.
        shadowOf(frame).receiveResult(shadowOf(frame).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(frame).receiveResult(tapTextCard(frame).intent, Activity.RESULT_CANCELED, null);
        assertTrue(java.util.Arrays.equals(photo, FileUtils.readFileToByteArray(new File(frame.imagePath))));
        assertTrue(frame.stickerViews.isEmpty());
    }

    @Test
    public void theCardsSwitchTheirPanelsAndOnlyTheTextCardOpensTheEditor() throws Exception {
        PIPFrame frame = open();
        // This first consumes the editor start that the text card makes, so the null check below
        // covers only the sticker card.
        tapTextCard(frame);
        frame.stickerButtons.performClick();
        assertEquals(View.GONE, frame.stickerButtons.getVisibility());
        assertEquals(View.VISIBLE, frame.menuLayout.getVisibility());
        // Waiting the same second that tapTextCard waits shows that the sticker card starts
        // nothing even after a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(frame).getNextStartedActivityForResult());

        Screens.tap(frame.placeholder, 0);
        assertEquals(CollageResources.ITEM_NAMES_A.length, frame.items.size());
        // itemsTitle is static on PIPFrame. Clicking it closes the item grid and shows the sets
        // again.
        assertEquals(View.VISIBLE, PIPFrame.itemsTitle.getVisibility());
        PIPFrame.itemsTitle.performClick();
        assertEquals(View.GONE, frame.itemGrid.getVisibility());
        assertEquals(View.VISIBLE, frame.placeholder.getVisibility());

        // the text card hides the open sticker card; coming back from the editor shows it again
        tapTextCard(frame);
        assertEquals(View.GONE, frame.menuLayout.getVisibility());
        // Pausing and resuming through the controller that open() kept stands in for coming back
        // from the editor.
        controller.pause().resume();
        assertEquals(View.VISIBLE, frame.stickerButtons.getVisibility());

        frame.stickerButtons.performClick();
        // A tap on menuLayout closes the sticker panel and shows the sticker card again.
        frame.menuLayout.performClick();
        assertEquals(View.VISIBLE, frame.stickerButtons.getVisibility());
        assertEquals(View.GONE, frame.placeholder.getVisibility());
    }

    /**
     * Set by every call to open(), so it always belongs to the most recently opened frame.
     */
    private static ActivityController<PIPFrame> controller;

    /** Opens the PIP frame from the start with a green photo and waits until it is shown. */
    private static PIPFrame open() throws Exception {
        Screens.picture("pip.jpg", Color.GREEN);
        PIPGrid grid = Screens.open(0);
        ((GridView) grid.findViewById(R.id.art_grid_view)).performItemClick(null, 0, 0);
        Screens.pick(0);
        controller = Robolectric.buildActivity(PIPFrame.class, Screens.next()).setup();
        PIPFrame frame = controller.get();
        // forget the starts that led here
        while (shadowOf(frame).getNextStartedActivityForResult() != null) {
        }
        // The frame counts as shown only once the image view is ready and the blurred preview has
        // been drawn.
        Screens.settle(frame, () -> frame.scaleImageView.isReady() && frame.preview.getDrawable() != null);
        return frame;
    }

    /** The blurred preview, or an empty one while it loads. */
    private static Bitmap preview(PIPFrame frame) {
        BitmapDrawable shown = (BitmapDrawable) frame.preview.getDrawable();
        // The empty bitmap has the same 12 x 9 size as the preview. Reads at (6, 4) then stay in
        // range and only fail the colour check while the preview loads.
        return shown != null ? shown.getBitmap() : Bitmap.createBitmap(12, 9, Bitmap.Config.ARGB_8888);
    }

    private static ListView longPress(PIPFrame frame) {
        // This is the list of the options dialog that the long press brings up.
        return Screens.longPress(frame.scaleImageView).getListView();
    }

    private static IntentForResult tapTextCard(PIPFrame frame) {
        // The back button serves here as the text card, and the wait lets a delayed editor start
        // happen before the test reads it.
        frame.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(frame).getNextStartedActivityForResult();
    }
}
