/*
 * Runs the picture-in-picture editor for one photo. onCreate inflates the layout chosen by the
 * "position" extra and starts ImageHolder, which copies the "Path" photo to the working file
 * imagePath and shows it, and later edits replace that file. Text comes back from
 * TextFormatActivity as a bitmap and becomes a StickerView tracked in stickerViews, which
 * dispatchTouchEvent hit-tests to focus one sticker. A filtered photo comes back as a file Uri and
 * overwrites the working copy. Save draws fullImageLayout, stickers included, into a JPEG,
 * announces it to the media scanner and opens the share screen.
 */
package com.welberex.photoeditor.pip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.jess.ui.TwoWayGridView;
import com.welberex.photoeditor.AdManager;
import com.welberex.photoeditor.R;
import com.welberex.photoeditor.ShareActivitySingle;
import com.welberex.photoeditor.TextFormatActivity;
import com.welberex.photoeditor.gallery.BackgroundOptions;
import com.welberex.photoeditor.items.CollageAdapter;
import com.welberex.photoeditor.items.CollageItem;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.items.CollageResources;
import com.welberex.photoeditor.sticker.StickerView;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Editor screen for one photo shown sharp over a blurred copy of itself. The "position" extra
 * picks the layout and the "Path" extra names the photo. It has a sticker card and a text card.
 */
public class PIPFrame extends AppCompatActivity {

    /** The back arrow from the sticker items to their categories. */
    static ImageView itemsTitle;
    /**
     * The sticker item grid, whose taps StickerAddListener handles.
     */
    TwoWayGridView itemGrid;
    /** The sticker category grid. */
    TwoWayGridView placeholder;
    TextView titleText;
    /**
     * The backing list of the item grid, which onResume empties.
     */
    ArrayList<CollageItem2> items = new ArrayList<CollageItem2>();
    CollageItem2 currentItem;
    // The sticker card, unselected and selected, with the icon of each.
    LinearLayout stickerButtons, menuLayout;
    ImageView menuPanel, stickerPanel;
    // The text card, unselected and selected.
    LinearLayout backButton, stickerMenu;
    Animation slideInAnim, slideOutAnim;
    FrameLayout stickerContainer;
    /**
     * Every text sticker that has been added, in the order added, and both dispatchTouchEvent and
     * resetPanels walk this list.
     */
    List<StickerView> stickerViews = new ArrayList<>();
    SubsamplingScaleImageView scaleImageView;
    ImageView preview;
    ImageView spinnerLeft, spinnerRight;
    RelativeLayout loadingView;
    AdView adView;
    RelativeLayout fullImageLayout;
    Toolbar toolBar;
    /** The working copy of the photo: every edit reads and replaces this file. */
    String imagePath = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG1.jpeg";
    /**
     * The path from the "Path" extra, which ImageHolder reads but never writes.
     */
    String sourcePath;
    int requestCode;
    /**
     * The display height in pixels, which dispatchTouchEvent uses to map touches into the sticker
     * layout.
     */
    int screenHeight;
    List<cn.finalteam.galleryfinal.model.PhotoInfo> selectedPhotos;
    ImageLoader imageLoader;
    ThemeConfig themeConfig;
    FunctionConfig functionConfig;
    CoreConfig galleryConfig;
    /**
     * Receives the galleryfinal picker's results through CollageSaveCallback.
     */
    GalleryFinal.OnHanlderResultCallback eventListener = new CollageSaveCallback(this);
    /** Indexed by the "position" extra, in the order of PIPGrid's thumbnails. */
    public int[] layoutIds = {R.layout.pip_frame1, R.layout.pip_frame2, R.layout.pip_frame3, R.layout.pip_frame4};

    /** Shows the sticker categories and sets what taps on both grids do. */
    final void showPlaceholder() {
        ArrayList<CollageItem> categories = new ArrayList<CollageItem>();
        // One category cell is made per entry of textureResources, two in all.
        for (int i = 0; i < CollageResources.textureResources.length; i++) {
            CollageItem category = new CollageItem();
            category.setResourceId(CollageResources.textureResources[i]);
            categories.add(category);
        }
        // The adapter inflates its cells with the application context.
        placeholder.setAdapter(new CollageAdapter(getApplicationContext(), categories));
        placeholder.setOnItemClickListener(new PipCategoryClickListener(this));
        itemGrid.setOnItemClickListener(new StickerAddListener(this));
    }

    final void showPreview() {
    }

    /**
     * Clears the focus flag on every sticker. Saving, adding a new text sticker and touching a
     * sticker all call this first, so at most one sticker ends up focusable.
     */
    final void resetPanels() {
        for (StickerView view : stickerViews) {
            view.setFocusable(false);
        }
    }

    /** Opens the text editor; its result comes back under request code 1. */
    final void openTextEditor() {
        startActivityForResult(new Intent(getApplicationContext(), TextFormatActivity.class), 1);
        // This is called right after startActivityForResult so that the fade replaces the default
        // transition.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    /** The order fixes the index DialogOptionListener gets: 0 Edit, 1 Change, 2 background, 3 Rotate. */
    public void showOptions(int mode) {
        CharSequence[] options = {"Edit", "Change", "Set as background", "Rotate"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Option");
        // The mode is passed on unchanged to the listener, together with the index of the option
        // chosen.
        builder.setItems(options, new DialogOptionListener(this, mode));
        builder.create().show();
    }

    private void saveCollage() {
        // Stickers are unfocused first, so the capture holds no focused sticker.
        resetPanels();
        try {
            // Captures the photo, the blur layer and the stickers exactly as they are laid out on
            // screen, at the view's pixel size.
            Bitmap bitmap = captureView(fullImageLayout);
            // The name has a resolution of one second, so two saves within the same second write
            // the same path and the later one replaces the earlier.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String savedPath = Environment.getExternalStorageDirectory().toString() +
                    "/PIPCollage/" + dateFormat.format(new Date()) + ".jpeg";
            // Creates the PIPCollage folder if it does not exist yet.
            new File(savedPath).getParentFile().mkdirs();
            FileOutputStream fileOutputStream = new FileOutputStream(savedPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            File file = new File(savedPath);
            // The media scanner broadcast lets gallery apps list the new file.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            sendBroadcast(intent);
            Toast.makeText(getApplicationContext(), "Image Saved in " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
            Intent share = new Intent(getApplicationContext(), ShareActivitySingle.class);
            share.putExtra("ImagePath", savedPath);
            startActivity(share);
            // The editor closes once sharing starts, and the interstitial shows only if one has
            // already loaded.
            finish();
            if (AdManager.interstitialAd != null && AdManager.interstitialAd.isAdLoaded()) {
                AdManager.interstitialAd.show();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
        }
    }

    public Bitmap captureView(View view) {
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw IllegalArgumentException.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(returnedBitmap));
        // The drawable wraps the same bitmap, so this returns the bitmap that was drawn into
        // above.
        return new BitmapDrawable(getResources(), returnedBitmap).getBitmap();
    }

    /** Copies the photo to imagePath off the UI thread, then shows the copy. */
    class ImageHolder extends AsyncTask<Void, Void, Void> {
        final PIPFrame frame = PIPFrame.this;

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the copy starts, and the two gears spin in opposite
            // directions while the copy loads.
            loadingView.setVisibility(View.VISIBLE);
            spinnerLeft.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise));
            spinnerRight.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_anticlockwise));
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Overwrites any working copy left by an earlier session, so the editor always
                // starts from the source photo.
                FileUtils.copyFile(new File(sourcePath), new File(imagePath));
            } catch (IOException e) {
                e.printStackTrace();
                // no older photo shows in its place
                new File(imagePath).delete();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Back on the UI thread, this shows the working copy rather than the source, so
            // reloading imagePath picks up later edits.
            scaleImageView.setImage(ImageSource.uri(imagePath));
            scaleImageView.setVisibility(View.VISIBLE);
            scaleImageView.setOnImageEventListener(new ImageLoadListener(this));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only the first touch of a gesture picks a sticker, and moves and lifts pass straight
        // through.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) motionEvent.getX();
            // shift the touch point into the vertically centered sticker layout
            int y = (int) motionEvent.getY() - (screenHeight / 2 - stickerContainer.getHeight() / 2);
            for (StickerView view : stickerViews) {
                // Every sticker under the point is focused in list order, and each one clears the
                // others, so where stickers overlap, the one added last wins and comes to the
                // front.
                if (view.getContentRect().contains(x, y)) {
                    resetPanels();
                    view.setFocusable(true);
                    view.bringToFront();
                }
            }
        }
        // The event always continues to the normal dispatch, so the stickers and grids still
        // receive it.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled text editor or filter screen changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            resetPanels();
            byte[] byteArray = data.getByteArrayExtra("Bitmap");
            // decodeByteArray returns null for bytes it cannot decode, and in that case no sticker
            // is added.
            Bitmap receivedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            if (receivedBitmap != null) {
                StickerView stickerView = new StickerView(getApplicationContext());
                // The sticker fills the sticker layout, so it can be placed anywhere over the
                // photo.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
                // The sticker is added to the view tree, then given its bitmap, then recorded in
                // stickerViews, so both touches and the unfocusing before a save reach it.
                stickerContainer.addView(stickerView, layoutParams);
                stickerView.setWaterMark(receivedBitmap);
                stickerViews.add(stickerView);
                // StickerRemoveListener handles the sticker's delete action.
                stickerView.setOnStickerDeleteListener(new StickerRemoveListener(this));
            }
        } else if (requestCode == 11) {
            // Only the Uri's path is used, so the filtered copy has to be a local file.
            File from = new File(Uri.parse(data.getStringExtra("ImageUri")).getPath());
            try {
                // Replaces the working copy with the filtered copy, so the next edit starts from
                // the filtered photo.
                FileUtils.copyFile(from, new File(imagePath));
            } catch (IOException e) {
                e.printStackTrace();
                // If the copy fails, the previous working copy stays on screen.
                Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                return;
            }
            // Reloads from the same path so the view shows the file's new contents.
            scaleImageView.setImage(ImageSource.uri(imagePath));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, and doing it ahead of
        // super.onCreate keeps it before any content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // The position defaults to 0, the first layout, when the extra is absent, and it must lie
        // between 0 and 3.
        setContentView(layoutIds[getIntent().getIntExtra("position", 0)]);

        toolBar = (Toolbar) findViewById(R.id.tool_bar);
        toolBar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle("PIP Collage");

        scaleImageView = (SubsamplingScaleImageView) findViewById(R.id.img_main);
        preview = (ImageView) findViewById(R.id.img_blur);
        placeholder = (TwoWayGridView) findViewById(R.id.gridviewForBOSTCatagory);
        itemGrid = (TwoWayGridView) findViewById(R.id.gridviewForBOSTItem);
        fullImageLayout = (RelativeLayout) findViewById(R.id.rlout_full_img);
        itemsTitle = (ImageView) findViewById(R.id.back);
        stickerButtons = (LinearLayout) findViewById(R.id.card_view_unselect3);
        menuLayout = (LinearLayout) findViewById(R.id.card_view_select3);
        backButton = (LinearLayout) findViewById(R.id.card_view_unselect4);
        stickerMenu = (LinearLayout) findViewById(R.id.card_view_select4);
        menuPanel = (ImageView) findViewById(R.id.ImageWithoutTextSticker);
        stickerPanel = (ImageView) findViewById(R.id.ImageWithTextSticker);
        stickerContainer = (FrameLayout) findViewById(R.id.StickerLayout);
        loadingView = (RelativeLayout) findViewById(R.id.processLout);
        spinnerLeft = (ImageView) findViewById(R.id.bigGear);
        spinnerRight = (ImageView) findViewById(R.id.smallGear);
        ((ImageView) findViewById(R.id.BackgroundBlurLayer)).setImageResource(CollageResources.blurBackground);

        stickerButtons.setOnClickListener(new ShowMenuPanelListener(this));
        menuLayout.setOnClickListener(new ShowStickerPanelListener(this));
        backButton.setOnClickListener(new PanelAnimateClickListener(this));
        itemsTitle.setOnClickListener(new BackToMenuListener(this));
        toolBar.setOnClickListener(new ToolbarClickListener(this));

        // The banner is built in code from the placement id in resources and added to the BannerAd
        // layout, and onDestroy releases it.
        adView = new AdView(getApplicationContext(), getResources().getString(R.string.ad_banner), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.BannerAd)).addView(adView);
        // This is read before ImageHolder starts, because the background copy reads sourcePath.
        sourcePath = getIntent().getStringExtra("Path");
        requestCode = 1000;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Read once here, and dispatchTouchEvent uses it to find the vertically centered sticker
        // layout.
        screenHeight = displayMetrics.heightPixels;

        // The copy runs off the UI thread, and the main image stays empty until onPostExecute sets
        // it.
        new ImageHolder().execute();
        selectedPhotos = new ArrayList<>();

        ThemeConfig.Builder themeBuilder = new ThemeConfig.Builder();
        themeBuilder.a(getApplicationContext().getResources().getDrawable(R.drawable.background_image));
        themeBuilder.b(getApplicationContext().getResources().getDrawable(R.drawable.background_image));
        themeBuilder.g(R.color.transpent);
        themeBuilder.b(R.color.transpent);
        themeBuilder.f(R.color.transpent);
        themeBuilder.g(R.color.white);
        themeBuilder.e(R.color.transpent);
        themeBuilder.a(Color.BLACK);
        themeConfig = themeBuilder.build();
        // A Picasso-backed loader for the picker's thumbnails.
        imageLoader = new BackgroundOptions();

        FunctionConfig.Builder functionBuilder = new FunctionConfig.Builder();
        functionBuilder.b(true);
        functionBuilder.d(true);
        functionBuilder.c(true);
        functionBuilder.f(true);
        functionBuilder.e(true);
        functionBuilder.a(false);
        functionBuilder.h(false);
        functionBuilder.g(false);
        functionConfig = functionBuilder.build();
        // Two instances, so the text card's end listener never hears the sticker card's animation.
        slideInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        slideOutAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);

        // The photo's touches go to GestureTouchListener along with a GestureDetector that reports
        // long presses to LongPressListener.
        scaleImageView.setOnTouchListener(new GestureTouchListener(this, new GestureDetector(this, new LongPressListener(this))));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            saveCollage();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation first, and leaving happens only through the confirm button's
        // ExitConfirmListener.
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("Are you sure?");
        dialog.setContentText("Won't be able to recover this file!");
        dialog.setConfirmText("Exit");
        dialog.setConfirmClickListener(new ExitConfirmListener(this));
        dialog.setCancelText("Cancel");
        dialog.show();
    }

    /** Coming back (from the text editor, the picker or the filter) starts from the unselected cards. */
    @Override
    protected void onResume() {
        stickerButtons.setVisibility(View.VISIBLE);
        menuLayout.setVisibility(View.GONE);
        // The item list is emptied and the grids are hidden, so no stale sticker items show until
        // a category is chosen again.
        items.clear();
        itemGrid.setVisibility(View.GONE);
        itemsTitle.setVisibility(View.GONE);
        placeholder.setVisibility(View.GONE);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Destroying the banner releases its resources along with the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
