/*
 * Shows up to six photos in one of eight collage frames and lets the user pick frame styles,
 * colours and backgrounds from two grids, add text stickers, replace or rotate single slots, and
 * save the framed view as a JPEG. onCreate picks the frame layout from the "Position" extra, binds
 * views and listeners, then starts LoadImagesTask, which copies the "Path" images into six fixed
 * temp files and shows each in its slot. Results from the text editor and pickers come back
 * through onActivityResult, keyed by request code. The tempPaths files, the stickerViews list and
 * the grid adapters are shared by the loader, the result handler, touch dispatch and the helper
 * listener classes, which all receive this activity.
 */
package com.welberex.photoeditor.collage;

import android.app.Activity;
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

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.welberex.photoeditor.AdManager;
import com.welberex.photoeditor.R;
import com.welberex.photoeditor.ShareActivitySingle;
import com.welberex.photoeditor.TextFormatActivity;
import com.welberex.photoeditor.items.CollageAdapter;
import com.welberex.photoeditor.items.CollageItem;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.items.CollageResources;
import com.welberex.photoeditor.gallery.BackgroundOptions;
import com.welberex.photoeditor.gallery.CollageOptions;
import com.welberex.photoeditor.sticker.StickerView;
import com.jess.ui.TwoWayGridView;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.github.danielnilsson9.colorpickerview.dialog.ColorPickerDialogFragment.ColorPickerDialogListener;
import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the colour picker listener, so a colour chosen in the picker dialog lands in
 * onColorSelected and becomes the collage background.
 */
public class SixCollageFrame extends AppCompatActivity  implements ColorPickerDialogListener {

    /**
     * The select cards are hidden in onCreate and onResume. The unselect cards are the visible
     * menu row, and onPause and onResume restore them after a sub-menu was open.
     */
    LinearLayout selectCard1, selectCard2, selectCard3, selectCard4, unselectCard1, unselectCard2, unselectCard3, unselectCard4;
    ImageView bigGearView, smallGearView, backgroundBlurLayer;
    TwoWayGridView categoryGrid, itemGrid;
    /**
     * These views are static, so every instance of the activity shares them, and bindViews
     * reassigns them on each create.
     */
    static ImageView blurImage;
    static ImageView selectIcon1, selectIcon2, selectIcon3, selectIcon4, selectIcon5, selectIcon6, overlay;
    SubsamplingScaleImageView mainImage1, mainImage2, mainImage3, mainImage4, mainImage5, mainImage6;

    /**
     * onCreate sets these to 1000 times the slot number, for example slot 3 gets 3000.
     */
    Integer marker1, marker2, marker3, marker4, marker5, marker6;

    static ImageView backButton;

    LinearLayout bannerContainer;
    AdView bannerAd;

    RelativeLayout fullImageLayout;
    RelativeLayout processLayout;
    /**
     * Display height in pixels from onCreate. dispatchTouchEvent uses it to map touches into the
     * sticker layer.
     */
    int screenHeight;
    FrameLayout textLayer, stickerLayer;
    ImageView stickerNoTextImage, stickerTextImage, backgroundNoTextImage, backgroundTextImage,
            overlayNoTextImage, overlayTextImage;

    Toolbar toolbar;
    /**
     * Comes from the "Path" extra. Its length decides how many of the six slots LoadImagesTask
     * fills.
     */
    String[] imagePaths;
    TextView titleText;
    CollageItem layoutItem, colorItem, backgroundItem;
    CollageItem2 layoutSelector, colorSelector, backgroundSelector;
    /**
     * Indexed by the "Position" extra, so valid positions are 0 to 7. Any other value throws
     * ArrayIndexOutOfBoundsException before any view is bound.
     */
    public Integer[] layoutIds = new Integer[]{R.layout.six_collage_frame1, R.layout.six_collage_frame2,
            R.layout.six_collage_frame3, R.layout.six_collage_frame4, R.layout.six_collage_frame5, R.layout.six_collage_frame6
            , R.layout.six_collage_frame7, R.layout.six_collage_frame8};
    Animation jumpAnim1, jumpAnim2, jumpAnim3, jumpAnim4;
    /**
     * backgroundSet turns true once a picker colour is applied. While saving is true,
     * onBackPressed does nothing.
     */
    Boolean backgroundSet = false, saving = false;
    /*for selceted color*/
    int selectedColor = 0;


    /**
     * Each load*Category method refills its items list from CollageResources and clears the
     * matching selections list. onPause, onResume and the text-sticker result empty all six lists
     * again.
     */
    private ArrayList<CollageItem> layoutItems = new ArrayList<CollageItem>();
    ArrayList<CollageItem2> layoutSelections = new ArrayList<CollageItem2>();
    private ArrayList<CollageItem> colorItems = new ArrayList<CollageItem>();
    ArrayList<CollageItem2> colorSelections = new ArrayList<CollageItem2>();
    private ArrayList<CollageItem> backgroundItems = new ArrayList<CollageItem>();
    ArrayList<CollageItem2> backgroundSelections = new ArrayList<CollageItem2>();
    /**
     * Six fixed files, one per slot: slot i always reads tempPaths[i]. The initial load and every
     * later replacement overwrite the same file, so a slot keeps only its latest photo. Apache
     * Commons IO copyFile creates the hidden folder's directory when it is missing.
     */
    String[] tempPaths = new String[]{Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG1.jpeg",
            Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG2.jpeg",
            Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG3.jpeg",
            Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG4.jpeg",
            Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG5.jpeg",
            Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG6.jpeg"};
    static int defaultSize = 150;
    /**
     * Every text sticker added in onActivityResult is kept here, so focus clearing and touch
     * hit-testing can reach all of them.
     */
    List<StickerView> stickerViews = new ArrayList<>();
    cn.finalteam.galleryfinal.CoreConfig galleryConfig;
    cn.finalteam.galleryfinal.ImageLoader imageLoader;
    CollageOptions imageProcessor;
    ThemeConfig themeConfig;
    FunctionConfig featureConfig;

    List<cn.finalteam.galleryfinal.model.PhotoInfo> selectedPhotos;
    /**
     * Gallery result callbacks. Each one holds this activity, so a pick can update its views.
     */
    cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback photoListener = new SixCollageImageLoadCallback(this),
            backgroundListener = new SixCollagePickCallback(this);

    /**
     * i must be 0 to 5 and picks the slot in mainImage order. Each call adds a quarter turn and
     * wraps at 360, so repeated calls cycle 0, 90, 180, 270, 0.
     */
    final void rotateImage(int i) {
        SubsamplingScaleImageView[] imageViews = new SubsamplingScaleImageView[]{mainImage1, mainImage2, mainImage3, mainImage4, mainImage5, mainImage6};
        imageViews[i].setOrientation((imageViews[i].getOrientation() + 90) % 360);
    }

    /**
     * Must run after bindViews, because every field used here is null until then and
     * setOnClickListener would throw.
     */
    private void setClickListeners() {
        backButton.setOnClickListener(new SixCollageToolbarClickListener(this));
        selectCard1.setOnClickListener(new SixCollageAnimateClickListener2(this));
        selectCard2.setOnClickListener(new SixCollageClickListener2(this));
        selectCard3.setOnClickListener(new SixCollageHideMenuClickListener(this));
        unselectCard1.setOnClickListener(new SixCollageShowEditMenuListener(this));
        unselectCard2.setOnClickListener(new SixCollageShowFilterMenuListener(this));
        unselectCard3.setOnClickListener(new SixCollageShowBackgroundMenuListener(this));
        unselectCard4.setOnClickListener(new SixCollageAnimateClickListener(this));
    }

    /**
     * Clearing first keeps repeated calls from doubling the list. Each call puts a fresh adapter
     * on categoryGrid and replaces the click listeners of both grids, so whichever of the three
     * load methods ran last decides what grid taps do.
     */
    final void loadLayoutCategory() {
        layoutItems.clear();
        layoutSelections.clear();
        for (int i = 0; i < CollageResources.layoutResources.length; i++) {
            layoutItem = new CollageItem();
            layoutItem.setResId(CollageResources.layoutResources[i]);
            layoutItem.setSelectable(Boolean.valueOf(true));
            // The name is the resource's index as text, for example "0" for the first layout
            // resource.
            layoutItem.setName("" + i);
            layoutItems.add(layoutItem);
        }
        CollageAdapter mAdapt = new CollageAdapter(getApplicationContext(), layoutItems);
        categoryGrid.setAdapter(mAdapt);
        categoryGrid.setOnItemClickListener(new SixCollageFrameItemClickListener(this));
        itemGrid.setOnItemClickListener(new SixCollageStickerClickListener(this));
    }

    /**
     * Works like loadLayoutCategory, but over the colour resources and with colour-specific grid
     * listeners. It also replaces whatever adapter and listeners were set before.
     */
    final void loadColorCategory() {
        colorItems.clear();
        colorSelections.clear();
        for (int i = 0; i < CollageResources.colorResources.length; i++) {
            colorItem = new CollageItem();
            colorItem.setResId(CollageResources.colorResources[i]);
            colorItem.setSelectable(Boolean.valueOf(true));
            colorItem.setName("" + i);
            colorItems.add(colorItem);
        }
        CollageAdapter mAdapt = new CollageAdapter(getApplicationContext(), colorItems);
        categoryGrid.setAdapter(mAdapt);
        categoryGrid.setOnItemClickListener(new SixCollageFrameItemClick(this));
        itemGrid.setOnItemClickListener(new SixCollageItemSelectListener(this));
    }

    /**
     * Same pattern, for the background resources. The grids now answer taps through the background
     * listeners.
     */
    final void loadBackgroundCategory() {
        backgroundItems.clear();
        backgroundSelections.clear();
        for (int i = 0; i < CollageResources.backgroundResources.length; i++) {
            backgroundItem = new CollageItem();
            backgroundItem.setResId(CollageResources.backgroundResources[i]);
            backgroundItem.setSelectable(Boolean.valueOf(true));
            backgroundItem.setName("" + i);
            backgroundItems.add(backgroundItem);
        }
        CollageAdapter mAdapt = new CollageAdapter(getApplicationContext(), backgroundItems);
        categoryGrid.setAdapter(mAdapt);
        categoryGrid.setOnItemClickListener(new SixCollageFrameStyleClick(this));
        itemGrid.setOnItemClickListener(new SixCollageStickerItemClickListener(this));
    }

    /**
     * onPreExecute shows the progress overlay, doInBackground copies the files off the UI thread,
     * and onPostExecute loads the copies into the slot views on the UI thread. The view arrays are
     * read when the task is built, so it must be created after bindViews, or they hold nulls.
     */
    public class LoadImagesTask extends AsyncTask<Void, Void, Void> {
        final SixCollageFrame frame = SixCollageFrame.this;
        /**
         * A snapshot of the six slot views in slot order. Index i pairs with tempPaths[i] and
         * selectIcons[i].
         */
        SubsamplingScaleImageView[] mainImages = new SubsamplingScaleImageView[]{mainImage1, mainImage2, mainImage3, mainImage4, mainImage5, mainImage6};
        ImageView[] selectIcons = new ImageView[]{selectIcon1, selectIcon2, selectIcon3, selectIcon4, selectIcon5, selectIcon6};

        @Override
        protected Void doInBackground(Void... params) {
            // copy the picked images into the temporary collage folder
            for (int i = 0; i < imagePaths.length; i++) {
                // imagePaths may hold at most six entries, one per tempPaths slot. A seventh would
                // index past tempPaths. A failed copy is logged and its temp file deleted, and
                // onPostExecute still points that slot at its temp path.
                File fileSrc = new File(imagePaths[i]);
                // Slot i's temp file. The copy overwrites whatever an earlier session left there.
                File fileDest = new File(tempPaths[i]);
                try {
                    FileUtils.copyFile(fileSrc, fileDest);
                } catch (IOException e) {
                    e.printStackTrace();
                    // no older photo shows in its place
                    fileDest.delete();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Only the first imagePaths.length slots get a photo and lose their select icon. For
            // example, with four paths, slots 5 and 6 keep their icons so the user can fill them
            // later.
            for (int i = 0; i < selectIcons.length; i++) {
                if (i < imagePaths.length) {
                    mainImages[i].setImage(ImageSource.uri(tempPaths[i]));
                    mainImages[i].setVisibility(View.VISIBLE);
                    selectIcons[i].setVisibility(View.GONE);

                    // Only the last filled slot gets the image event listener, and it is given
                    // this task rather than the activity. No code in this task hides
                    // processLayout, so clearing the overlay after loading is left to that
                    // listener. With an empty imagePaths, no slot gets the listener.
                    if (i == (imagePaths.length - 1)) {
                        mainImages[i].setOnImageEventListener(new SixCollageImageListener(this));
                    }
                }
            }
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The overlay stays visible from here, with the two gears turning in opposite
            // directions.
            processLayout.setVisibility(View.VISIBLE);
            Animation rotateClockWise = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
            Animation rotateAntiClockWise = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_anticlockwise);
            bigGearView.startAnimation(rotateClockWise);
            smallGearView.startAnimation(rotateAntiClockWise);
        }
    }

    /**
     * Every layout in layoutIds must contain all of these ids. findViewById returns null for a
     * missing id, and the first later call on that field throws.
     */
    private void bindViews() {
        mainImage1 = (SubsamplingScaleImageView) findViewById(R.id.img_main1);
        mainImage2 = (SubsamplingScaleImageView) findViewById(R.id.img_main2);
        mainImage3 = (SubsamplingScaleImageView) findViewById(R.id.img_main3);
        mainImage4 = (SubsamplingScaleImageView) findViewById(R.id.img_main4);
        mainImage5 = (SubsamplingScaleImageView) findViewById(R.id.img_main5);
        mainImage6 = (SubsamplingScaleImageView) findViewById(R.id.img_main6);
        blurImage = (ImageView) findViewById(R.id.img_blur);
        selectIcon1 = (ImageView) findViewById(R.id.img_main_select1);
        selectIcon2 = (ImageView) findViewById(R.id.img_main_select2);
        selectIcon3 = (ImageView) findViewById(R.id.img_main_select3);
        selectIcon4 = (ImageView) findViewById(R.id.img_main_select4);
        selectIcon5 = (ImageView) findViewById(R.id.img_main_select5);
        selectIcon6 = (ImageView) findViewById(R.id.img_main_select6);
        overlay = (ImageView) findViewById(R.id.Overlay);
        categoryGrid = (TwoWayGridView) findViewById(R.id.gridviewForBOSTCatagory);
        itemGrid = (TwoWayGridView) findViewById(R.id.gridviewForBOSTItem);
        backButton = (ImageView) findViewById(R.id.back);
        fullImageLayout = (RelativeLayout) findViewById(R.id.rlout_full_img);
        selectCard1 = (LinearLayout) findViewById(R.id.card_view_select1);
        selectCard2 = (LinearLayout) findViewById(R.id.card_view_select2);
        selectCard3 = (LinearLayout) findViewById(R.id.card_view_select3);
        selectCard4 = (LinearLayout) findViewById(R.id.card_view_select4);
        unselectCard1 = (LinearLayout) findViewById(R.id.card_view_unselect1);
        unselectCard2 = (LinearLayout) findViewById(R.id.card_view_unselect2);
        unselectCard3 = (LinearLayout) findViewById(R.id.card_view_unselect3);
        unselectCard4 = (LinearLayout) findViewById(R.id.card_view_unselect4);
        backgroundBlurLayer = (ImageView) findViewById(R.id.BackgroundBlurLayer);
        textLayer = (FrameLayout) findViewById(R.id.TextLayout);
        stickerLayer = (FrameLayout) findViewById(R.id.StickerLayout);
        processLayout = (RelativeLayout) findViewById(R.id.processLout);
        bigGearView = (ImageView) findViewById(R.id.bigGear);
        smallGearView = (ImageView) findViewById(R.id.smallGear);
        bannerContainer = (LinearLayout) findViewById(R.id.BannerAd);
        stickerNoTextImage = (ImageView) findViewById(R.id.ImageWithoutTextSticker);
        stickerTextImage = (ImageView) findViewById(R.id.ImageWithTextSticker);
        backgroundNoTextImage = (ImageView) findViewById(R.id.ImageWithoutTextBackground);
        backgroundTextImage = (ImageView) findViewById(R.id.ImageWithTextBackground);
        overlayNoTextImage = (ImageView) findViewById(R.id.ImageWithoutTextOverlay);
        overlayTextImage = (ImageView) findViewById(R.id.ImageWithTextOverlay);

    }

    final void onLayoutSetup() {
    }

    /**
     * The for-update runs after each body, so every sticker is fetched first and then made
     * unfocusable. An empty list does nothing.
     */
    final void clearStickerFocus() {
        StickerView sticker;
        for (Iterator n = stickerViews.iterator(); n.hasNext(); sticker.setFocusable(false))
            sticker = (StickerView) n.next();
    }

    /**
     * Sticker focus is cleared first so no sticker is left focused when the layout is drawn into
     * the bitmap. The file name has one-second resolution, so two saves within the same second use
     * the same path, and the later one overwrites the earlier.
     */
    private void saveCollage() {
        clearStickerFocus();
        try {
            Bitmap bitmap;
            bitmap = captureView(fullImageLayout);
            Date now = new Date();
            SimpleDateFormat dateFormate = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String mFileName = Environment.getExternalStorageDirectory() + "/PIPCollage/" + dateFormate.format(now) + ".jpeg";
            // A missing PIPCollage folder is made first. If the file still cannot be opened,
            // FileNotFoundException is thrown, logged below with an "Image not saved" toast, and
            // no share screen or finish follows.
            new File(mFileName).getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(mFileName);
            // Quality 100 is the highest JPEG setting. JPEG has no alpha, so any transparent areas
            // of the capture are not kept as transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            File imageFile = new File(mFileName);
            // Broadcasting the file URI asks the media scanner to index the new file, so it
            // appears in gallery apps.
            Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(imageFile);
            mediaScannerIntent.setData(contentUri);
            sendBroadcast(mediaScannerIntent);
            Toast.makeText(getApplicationContext(), "Image Saved in " + imageFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
            // The share screen gets the saved path in the "ImagePath" extra. This activity then
            // finishes, and an interstitial is shown only when one is already loaded.
            Intent intent2 = new Intent(getApplicationContext(), ShareActivitySingle.class);
            intent2.putExtra("ImagePath", mFileName);
            startActivity(intent2);
            finish();
            if (AdManager.interstitialAd != null && AdManager.interstitialAd.isAdLoaded()) {
                AdManager.interstitialAd.show();
            }
        } catch (FileNotFoundException fe) {
            fe.printStackTrace();
            Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
        } catch (IOException ie) {
            ie.printStackTrace();
            Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
        }
    }

    public Bitmap captureView(View view) {
        // The bitmap takes the view's current size, so the view must already be laid out. A width
        // or height of 0 makes createBitmap throw IllegalArgumentException.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(returnedBitmap));
        // Wrapping the bitmap and calling getBitmap returns the same bitmap that view.draw filled.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), returnedBitmap);
        return bitmapDrawable.getBitmap();
    }

    @Override
    public void onDialogDismissed(int position) {
    }

    @Override
    public void onColorSelected(int position, int color) {
        // The drawable is removed first because an image would cover the background colour. The
        // colour is also kept in selectedColor, and backgroundSet records that a background was
        // chosen.
        blurImage.setImageDrawable(null);
        blurImage.setBackgroundColor(color);
        selectedColor = color;
        backgroundSet = true;
    }

    /**
     * The option order is the contract with SixCollageMenuClickListener: it gets the clicked
     * position (0 to 4) together with index, the slot that was pressed. Reordering or inserting
     * entries changes which action each tap runs.
     */
    public void showItemOptions(int index) {
        List<String> options = new ArrayList<>();
        options.add("Edit");
        options.add("Change");
        options.add("Set as dslerrrrr background");
        options.add("Delete");
        options.add("Rotate");
        String[] opsArray = options.toArray(new String[options.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(SixCollageFrame.this);
        builder.setTitle("Choose Option");
        builder.setItems(opsArray, new SixCollageMenuClickListener(this, index));
        builder.create().show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            int x1 = (int) e.getX();
            int y1 = (int) e.getY();
            // shift the touch point into the vertically centred sticker layer
            y1 = y1 - (screenHeight / 2 - (stickerLayer.getHeight() / 2));
            // Each sticker whose content rect holds the point clears every focus and then takes
            // focus and moves to the front. When stickers overlap, the last matching one in the
            // list wins.
            for (StickerView stickerView : stickerViews) {
                if (stickerView.getContentRect().contains(x1, y1)) {
                    clearStickerFocus();
                    stickerView.setFocusable(true);
                    stickerView.bringToFront();
                }
            }
        }
        // The event always goes on to normal dispatch, so focusing a sticker does not swallow the
        // touch.
        return super.dispatchTouchEvent(e);
    }

    public void openTextEditor() {
        // Request code 1 is handled by case 1 in onActivityResult, which expects the rendered text
        // as a byte array in the "Bitmap" extra.
        startActivityForResult(new Intent(getApplicationContext(), TextFormatActivity.class), 1);
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultcode, final Intent data) {
        // A cancelled or failed result is dropped for every request code, so the cases below only
        // ever see RESULT_OK.
        if (resultcode != Activity.RESULT_OK) {
            return;
        }
        // 1: text sticker, 10: background image, 11-16: replace the image of one slot
        switch (requestCode) {
            case 1:
                if (resultcode == Activity.RESULT_OK) {
                    clearStickerFocus();
                    // A missing "Bitmap" extra gives a null array, and reading its length throws.
                    // Bytes that cannot be decoded give a null bitmap, so no sticker is added, but
                    // the menu reset below still runs.
                    byte[] byteArray = data.getByteArrayExtra("Bitmap");
                    Bitmap text = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    if (text != null) {
                        StickerView tV = new StickerView(getApplicationContext());
                        // The sticker view fills the sticker layer, so it can be dragged anywhere
                        // over the collage.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
                        params.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
                        stickerLayer.addView(tV, params);
                        tV.setWaterMark(text);
                        // Registering the sticker here lets clearStickerFocus and
                        // dispatchTouchEvent reach it. The delete listener gets this activity, so
                        // it can remove the sticker from the list.
                        stickerViews.add(tV);
                        tV.setOnStickerDeleteListener(new SixCollageStickerRemover(this));
                    }
                    // This is the same collapse onPause performs: the four menu cards come back,
                    // the category lists empty, and both grids and the back button hide.
                    unselectCard1.setVisibility(View.VISIBLE);
                    unselectCard2.setVisibility(View.VISIBLE);
                    unselectCard3.setVisibility(View.VISIBLE);
                    unselectCard4.setVisibility(View.VISIBLE);
                    layoutSelections.clear();
                    layoutItems.clear();
                    colorSelections.clear();
                    colorItems.clear();
                    backgroundSelections.clear();
                    backgroundItems.clear();
                    itemGrid.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                    categoryGrid.setVisibility(View.GONE);
                }
                break;
            case 10:
                if (resultcode == Activity.RESULT_OK) {
                    // Case 10 puts the picked background into the blur view. Clearing the drawable
                    // also resets the URI the ImageView remembers, so picking the same URI again
                    // still reloads it.
                    Uri selectedImage = Uri.parse(data.getStringExtra("ImageUri"));
                    blurImage.setImageDrawable(null);
                    blurImage.setImageURI(selectedImage);
                }
                break;
            case 11:
                if (resultcode != Activity.RESULT_OK) {
                    return;
                }
                // Request codes 11 to 16 map to slot requestCode - 11. For example, 14 copies into
                // tempPaths[3] and reloads mainImage4. Only the URI's path is used, so it must
                // name a readable file. A failed copy is logged and shown as a toast, and the slot
                // is not reloaded.
                Uri selectedImage = Uri.parse(data.getStringExtra("ImageUri"));
                String address = selectedImage.getPath();
                File selectedFile = new File(address);
                // Slot 1 always uses tempPaths[0], so the previous photo of this slot is
                // overwritten.
                String destPath = tempPaths[0];
                File destFile = new File(destPath);
                try {
                    FileUtils.copyFile(selectedFile, destFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new ImageSource from the same path makes the view decode the file again, so
                // the replaced photo shows even though the path is unchanged.
                mainImage1.setImage(ImageSource.uri(tempPaths[0]));

                break;
            case 12:
                if (resultcode != Activity.RESULT_OK) {
                    return;
                }
                selectedImage = Uri.parse(data.getStringExtra("ImageUri"));
                address = selectedImage.getPath();
                selectedFile = new File(address);
                // Request 12 writes slot 2's file, tempPaths[1], and reloads mainImage2.
                destPath = tempPaths[1];
                destFile = new File(destPath);
                try {
                    FileUtils.copyFile(selectedFile, destFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                mainImage2.setImage(ImageSource.uri(tempPaths[1]));

                break;
            case 13:
                if (resultcode != Activity.RESULT_OK) {
                    return;
                }
                selectedImage = Uri.parse(data.getStringExtra("ImageUri"));
                address = selectedImage.getPath();
                selectedFile = new File(address);
                // Request 13 writes tempPaths[2], the file behind mainImage3.
                destPath = tempPaths[2];
                destFile = new File(destPath);
                try {
                    FileUtils.copyFile(selectedFile, destFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                mainImage3.setImage(ImageSource.uri(tempPaths[2]));

                break;
            case 14:
                if (resultcode != Activity.RESULT_OK) {
                    return;
                }
                selectedImage = Uri.parse(data.getStringExtra("ImageUri"));
                address = selectedImage.getPath();
                selectedFile = new File(address);
                // Request 14 writes tempPaths[3] for mainImage4.
                destPath = tempPaths[3];
                destFile = new File(destPath);
                try {
                    FileUtils.copyFile(selectedFile, destFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                mainImage4.setImage(ImageSource.uri(tempPaths[3]));
                break;
            case 15:
                if (resultcode != Activity.RESULT_OK) {
                    return;
                }
                selectedImage = Uri.parse(data.getStringExtra("ImageUri"));
                address = selectedImage.getPath();
                selectedFile = new File(address);
                // Request 15 writes tempPaths[4] for mainImage5.
                destPath = tempPaths[4];
                destFile = new File(destPath);
                try {
                    FileUtils.copyFile(selectedFile, destFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                mainImage5.setImage(ImageSource.uri(tempPaths[4]));
                break;
            case 16:
                if (resultcode != Activity.RESULT_OK) {
                    return;
                }
                selectedImage = Uri.parse(data.getStringExtra("ImageUri"));
                address = selectedImage.getPath();
                selectedFile = new File(address);
                // Request 16 writes tempPaths[5] for mainImage6, the last slot.
                destPath = tempPaths[5];
                destFile = new File(destPath);
                try {
                    FileUtils.copyFile(selectedFile, destFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                mainImage6.setImage(ImageSource.uri(tempPaths[5]));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (!saving) {
            try {
                SweetAlertDialog alert = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                alert.setTitleText("Are you sure?");
                alert.setContentText("Won't be able to recover this file!");
                alert.setConfirmText("Save");
                alert.setConfirmClickListener(new SixCollageSaveDialogListener(this));
                alert.setCancelText("Exit");
                alert.setCancelClickListener(new SixCollageDialogDismissListener(this));
                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flag are set before super.onCreate and setContentView,
        // because requesting a window feature after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // With no "Position" extra, the first frame layout is used.
        int position = getIntent().getIntExtra("Position", 0);
        setContentView(layoutIds[position]);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Photo Collage");

        // Binding has to come before setClickListeners and everything else below, because all of
        // them use the bound fields.
        bindViews();

        setClickListeners();

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        // The banner uses the placement string resource at a 50dp height. onDestroy releases it.
        bannerAd = new AdView(getApplicationContext(), this.getResources().getString(R.string.ad_banner), AdSize.BANNER_HEIGHT_50);

        bannerContainer.addView(bannerAd);

        // imagePaths must be set before the task starts, because doInBackground reads its length.
        imagePaths = getIntent().getStringArrayExtra("Path");
        backgroundBlurLayer.setImageResource(CollageResources.blurBackground);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The height in pixels comes from the display metrics, and dispatchTouchEvent uses it to
        // centre touch coordinates on the sticker layer.
        screenHeight = metrics.heightPixels;

        // Taps on the background blur layer go to SixRefreshClickListener.
        backgroundBlurLayer.setOnClickListener(new SixRefreshClickListener(this));

        // Created here, after bindViews and imagePaths, because the task reads both: the view
        // arrays when it is built and the paths when it runs.
        LoadImagesTask task = new LoadImagesTask();
        task.execute();

        marker1 = 1000;
        marker2 = 2000;
        marker3 = 3000;
        marker4 = 4000;
        marker5 = 5000;
        marker6 = 6000;

        selectedPhotos = new ArrayList<>();
        selectedPhotos.clear();

        // The select cards start hidden, so only the unselect menu row shows at first.
        selectCard1.setVisibility(View.GONE);
        selectCard2.setVisibility(View.GONE);
        selectCard3.setVisibility(View.GONE);
        selectCard4.setVisibility(View.GONE);

        ThemeConfig.Builder themeBuilder = new ThemeConfig.Builder();
        themeBuilder.a(getApplicationContext().getResources().getDrawable(R.drawable.background_image));
        themeBuilder.b(getApplicationContext().getResources().getDrawable(R.drawable.background_image));
        themeBuilder.g(R.color.transpent);
        themeBuilder.b(R.color.transpent);
        themeBuilder.f(R.color.transpent);
        themeBuilder.g(R.color.white);
        themeBuilder.e(R.color.transpent);
        themeBuilder.a(Color.BLACK);
        // The theme and function configs are built once here and kept in fields for later gallery
        // calls.
        themeConfig = themeBuilder.build();
        // configure the features of gallery
        imageLoader = new BackgroundOptions();
        imageProcessor = new CollageOptions(false, true);
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        functionConfigBuilder.b(true);
        functionConfigBuilder.d(true);
        functionConfigBuilder.c(true);
        functionConfigBuilder.f(true);
        functionConfigBuilder.e(true);
        functionConfigBuilder.a(false);
        functionConfigBuilder.h(false);
        functionConfigBuilder.g(false);
        featureConfig = functionConfigBuilder.build();

        // Each card gets its own Animation instance. One shared instance would carry a single
        // running state across every view that used it.
        jumpAnim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        jumpAnim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        jumpAnim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        jumpAnim4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);

        // Each empty slot's select icon gets its own listener class, so a tap opens the picker for
        // that slot only.
        selectIcon1.setOnClickListener(new SixCollageClickListener(this));
        selectIcon2.setOnClickListener(new SixCollageGalleryClickA(this));
        selectIcon3.setOnClickListener(new SixCollageGalleryClickB(this));
        selectIcon4.setOnClickListener(new SixCollageGalleryClickC(this));
        selectIcon5.setOnClickListener(new SixCollageGalleryClickD(this));
        selectIcon6.setOnClickListener(new SixCollageGalleryClickE(this));

        // One gesture detector per slot. Each slot's touch listener receives that slot's detector,
        // so long presses are told apart by slot.
        GestureDetector gesture1 = new GestureDetector(this, new SixCollageSlot0LongPress(this));
        GestureDetector gesture2 = new GestureDetector(this, new SixCollageSlot1LongPress(this));
        GestureDetector gesture3 = new GestureDetector(this, new SixCollageLongPressListener(this));
        GestureDetector gesture4 = new GestureDetector(this, new SixCollageMode3LongPressListener(this));
        GestureDetector gesture5 = new GestureDetector(this, new SixCollageMode4LongPressListener(this));
        GestureDetector gesture6 = new GestureDetector(this, new SixCollageMode5LongPressListener(this));

        mainImage1.setOnTouchListener(new SixCollageTouchListener(this, gesture1));
        mainImage2.setOnTouchListener(new SixTouchListenerA(this, gesture2));
        mainImage3.setOnTouchListener(new SixTouchListenerB(this, gesture3));
        mainImage4.setOnTouchListener(new SixTouchListenerC(this, gesture4));
        mainImage5.setOnTouchListener(new SixTouchListenerD(this, gesture5));
        mainImage6.setOnTouchListener(new SixTouchListenerE(this, gesture6));


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save menu item is handled in onOptionsItemSelected, which calls saveCollage.
        getMenuInflater().inflate(R.menu.save, menu);
        return true;
    }





    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy so its resources are released while the
        // activity is still being torn down.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save:
                saveCollage();
                // After a save the item returns false instead of true, and only other ids go to
                // super.
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        // Leaving the screen collapses any open sub-menu and empties the category lists. On return
        // the menu row shows, not a half-open grid.
        unselectCard1.setVisibility(View.VISIBLE);
        unselectCard2.setVisibility(View.VISIBLE);
        unselectCard3.setVisibility(View.VISIBLE);
        unselectCard4.setVisibility(View.VISIBLE);
        layoutSelections.clear();
        layoutItems.clear();
        colorSelections.clear();
        colorItems.clear();
        backgroundSelections.clear();
        backgroundItems.clear();
        itemGrid.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        categoryGrid.setVisibility(View.GONE);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // onResume also hides the select cards, which onPause leaves untouched, then repeats the
        // collapse before super.onResume runs.
        unselectCard1.setVisibility(View.VISIBLE);
        unselectCard2.setVisibility(View.VISIBLE);
        unselectCard3.setVisibility(View.VISIBLE);
        unselectCard4.setVisibility(View.VISIBLE);

        selectCard1.setVisibility(View.GONE);
        selectCard2.setVisibility(View.GONE);
        selectCard3.setVisibility(View.GONE);
        selectCard4.setVisibility(View.GONE);

        layoutSelections.clear();
        layoutItems.clear();
        colorSelections.clear();
        colorItems.clear();
        backgroundSelections.clear();
        backgroundItems.clear();
        itemGrid.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        categoryGrid.setVisibility(View.GONE);

        super.onResume();
    }
}
