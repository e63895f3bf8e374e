/*
 * Builds a five-photo collage screen: the user picks one of eight layouts, up to five photos fill
 * its slots, and text stickers, a background colour or image and per-slot changes can be added
 * before the whole frame is saved as a JPEG and passed to a share screen. onCreate inflates the
 * layout chosen by the "Position" extra, binds views and listeners, then starts LoadImagesTask,
 * which copies each path from the "Path" extra into a fixed temp file and loads the slots from
 * those files. Later changes come back through onActivityResult, keyed by request code: 1 adds a
 * text sticker, 10 sets a background image, and 11 to 15 replace slots one to five.
 * savedImagePaths is shared by the loading task and slot replacement. The stickers list is shared
 * by touch dispatch, the text result and saving. Most click, touch and dialog handlers are
 * separate classes that are built with a reference to this activity.
 */
package com.welberex.photoeditor.collage;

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
import java.util.List;

/**
 * Implements ColorPickerDialogListener so a colour picked in the dialog comes back through
 * onColorSelected.
 */
public class FiveCollageFrame extends AppCompatActivity implements ColorPickerDialogListener {

    /**
     * These views are static, so each new instance overwrites them in bindViews. LoadImagesTask
     * reads the selectImage fields when it is constructed, which is why the task must be created
     * after bindViews.
     */
    static ImageView selectImage2, selectImage3, selectImage4, selectImage5, selectImage1, overlayImage, backButton, blurImage;
    Toolbar toolbar;
    RelativeLayout processLayout;
    ImageView bigGear, smallGear;
    LinearLayout cardUnselectLayout4, cardUnselectLayout3, cardUnselectLayout2, cardUnselectLayout1, cardSelectLayout1, cardSelectLayout2;
    LinearLayout cardSelectLayout3, cardSelectLayout4, bannerLayout;
    ImageView backgroundBlurLayer;
    Integer stepValue1, stepValue2, stepValue3, stepValue4, stepValue5;
    cn.finalteam.galleryfinal.CoreConfig galleryOptions;
    cn.finalteam.galleryfinal.ImageLoader imageLoader;
    CollageOptions stickerConfig;
    cn.finalteam.galleryfinal.ThemeConfig themeConfig;
    cn.finalteam.galleryfinal.FunctionConfig functionConfig;
    TwoWayGridView categoryGrid, itemGrid;
    List<cn.finalteam.galleryfinal.model.PhotoInfo> pendingItems;
    /**
     * Holds the picked file paths from the "Path" extra. Its length decides how many slots
     * LoadImagesTask fills, and index i pairs with savedImagePaths[i].
     */
    String[] pathArray;
    FrameLayout stickerLayout, textLayout;
    AdView bannerAd;
    ImageView imageWithoutTextSticker, imageWithTextSticker, imageWithoutTextBackground, imageWithTextBackground, imageWithoutTextOverlay, imageWithTextOverlay;
    RelativeLayout fullImageLayout;
    CollageItem item1;
    Animation fadeAnimation3;
    CollageItem item2;
    Animation fadeAnimation1;
    CollageItem item3;
    Animation fadeAnimation2;
    CollageItem2 categoryListOne;
    Animation slideAnimation;
    CollageItem2 categoryListTwo;
    CollageItem2 categoryListThree;
    /**
     * Full display height in pixels, taken in onCreate. dispatchTouchEvent uses it to turn a
     * window Y into a Y inside the sticker layer.
     */
    int screenHeight;
    TextView titleView;
    /**
     * Set only by onColorSelected, together with hasBackgroundColor, to the last colour the picker
     * returned.
     */
    int selectedColor;
    Boolean hasBackgroundColor, isSaved;
    static int thumbSize;



    static {
        thumbSize = 150;
    }

    /**
     * Gives fields their starting values before onCreate runs. The two gallery callbacks built
     * here hold a reference to this activity.
     */
    public FiveCollageFrame() {
        // One layout per collage arrangement. onCreate indexes this array with the "Position"
        // extra, so 0 picks five_collage_frame1 and 7 picks five_collage_frame8, and any value
        // outside 0 to 7 throws when the array is indexed.
        this.layoutIds = new Integer[]{Integer.valueOf(R.layout.five_collage_frame1), Integer.valueOf(R.layout.five_collage_frame2), Integer.valueOf(R.layout.five_collage_frame3), Integer.valueOf(R.layout.five_collage_frame4), Integer.valueOf(R.layout.five_collage_frame5), Integer.valueOf(R.layout.five_collage_frame6), Integer.valueOf(R.layout.five_collage_frame7), Integer.valueOf(R.layout.five_collage_frame8)};
        this.selectedColor = 0;
        this.hasBackgroundColor = Boolean.valueOf(false);
        this.isSaved = Boolean.valueOf(false);
        this.itemsOne = new ArrayList();
        this.selectedOne = new ArrayList();
        this.itemsTwo = new ArrayList();
        this.selectedTwo = new ArrayList();
        this.itemsThree = new ArrayList();
        this.selectedThree = new ArrayList();
        // Five fixed temp files in a hidden ".pipcollagetemp" folder on external storage, where
        // index i holds slot i+1. The names never change, so each load or replacement overwrites
        // the file from the last one. Commons IO copyFile creates the missing parent folder on the
        // first copy.
        this.savedImagePaths = new String[]{Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG1" + ".jpeg", Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG2" + ".jpeg", Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG3" + ".jpeg", Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG4" + ".jpeg", Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG5" + ".jpeg"};
        this.stickers = new ArrayList();
        this.listenerOne = new FiveCollageGalleryCallback(this);
        this.listenerTwo = new FiveCollageSelectListener(this);
    }
    /**
     * Filled in by the constructor above, which runs after field declarations regardless of where
     * they appear in the source.
     */
    public Integer[] layoutIds;

    /**
     * Each category has an items list that feeds the category grid and a selected list. The load
     * methods, onPause, onResume and the text result all clear both lists of a category together.
     */
    private ArrayList<CollageItem> itemsOne;

    ArrayList<CollageItem2> selectedOne;
    private ArrayList<CollageItem> itemsTwo;

    ArrayList<CollageItem2> selectedTwo;
    private ArrayList<CollageItem> itemsThree;

    ArrayList<CollageItem2> selectedThree;
    String[] savedImagePaths ;
    List<StickerView> stickers;
    /**
     * Gallery result callbacks created in the constructor, each given this activity.
     */
    cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback listenerOne;
    cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback listenerTwo;
    /**
     * The image one.
     */
    SubsamplingScaleImageView  imageSlot1;

    /**
     * The image two.
     */
    SubsamplingScaleImageView  imageSlot2;

    /**
     * The image three.
     */
    SubsamplingScaleImageView  imageSlot3;

    /**
     * The image four.
     */
    SubsamplingScaleImageView imageSlot4;

    /**
     * The image five.
     */
    SubsamplingScaleImageView  imageSlot5;


    /**
     * id is a zero-based slot index, 0 for imageSlot1 through 4 for imageSlot5, and anything else
     * throws. Each call adds a quarter turn and wraps at 360, so 270 becomes (270 + 90) % 360 = 0
     * and four calls bring a slot back to its start.
     */
    final void rotateImage(int id) {
        SubsamplingScaleImageView[] images = new SubsamplingScaleImageView[]{imageSlot1, imageSlot2, imageSlot3, imageSlot4, imageSlot5};
        images[id].setOrientation((images[id].getOrientation() + 90) % 360);
    }


    /**
     * Reads the card and back-button fields, so it must run after bindViews or each
     * setOnClickListener call hits a null field.
     */
    private void bindClickListeners() {
        backButton.setOnClickListener(new FiveCollageMenuClickListener(this));
        cardSelectLayout1.setOnClickListener(new FiveCollageLayoutClickListener(this));
        cardSelectLayout2.setOnClickListener(new FiveCollageAltClickListener(this));
        cardSelectLayout3.setOnClickListener(new FiveCollageAnimClickListener(this));
        cardUnselectLayout1.setOnClickListener(new FiveCollageToggleListener(this));
        cardUnselectLayout2.setOnClickListener(new FiveCollageBottomToggleListener(this));
        cardUnselectLayout3.setOnClickListener(new FiveCollageTopToggleListener(this));
        cardUnselectLayout4.setOnClickListener(new FiveAnimateClickListener(this));
    }

    /**
     * Looks up every id in whichever of the eight layouts onCreate inflated, so each layout must
     * contain all of these ids. An id a layout lacks leaves its field null, and the first later
     * call on that field fails.
     */
    private void bindViews() {
        imageSlot1 = (SubsamplingScaleImageView) findViewById(R.id.img_main1);
        imageSlot2 = (SubsamplingScaleImageView) findViewById(R.id.img_main2);
        imageSlot3 = (SubsamplingScaleImageView) findViewById(R.id.img_main3);
        imageSlot4 = (SubsamplingScaleImageView) findViewById(R.id.img_main4);
        imageSlot5 = (SubsamplingScaleImageView) findViewById(R.id.img_main5);
        blurImage = (ImageView) findViewById(R.id.img_blur);
        selectImage1 = (ImageView) findViewById(R.id.img_main_select1);
        selectImage2 = (ImageView) findViewById(R.id.img_main_select2);
        selectImage3 = (ImageView) findViewById(R.id.img_main_select3);
        selectImage4 = (ImageView) findViewById(R.id.img_main_select4);
        selectImage5 = (ImageView) findViewById(R.id.img_main_select5);
        overlayImage = (ImageView) findViewById(R.id.Overlay);
        categoryGrid = (TwoWayGridView) findViewById(R.id.gridviewForBOSTCatagory);
        itemGrid = (TwoWayGridView) findViewById(R.id.gridviewForBOSTItem);
        backButton = (ImageView) findViewById(R.id.back);
        fullImageLayout = (RelativeLayout) findViewById(R.id.rlout_full_img);
        cardSelectLayout1 = (LinearLayout) findViewById(R.id.card_view_select1);
        cardSelectLayout2 = (LinearLayout) findViewById(R.id.card_view_select2);
        cardSelectLayout3 = (LinearLayout) findViewById(R.id.card_view_select3);
        cardSelectLayout4 = (LinearLayout) findViewById(R.id.card_view_select4);
        cardUnselectLayout1 = (LinearLayout) findViewById(R.id.card_view_unselect1);
        cardUnselectLayout2 = (LinearLayout) findViewById(R.id.card_view_unselect2);
        cardUnselectLayout3 = (LinearLayout) findViewById(R.id.card_view_unselect3);
        cardUnselectLayout4 = (LinearLayout) findViewById(R.id.card_view_unselect4);
        backgroundBlurLayer = (ImageView) findViewById(R.id.BackgroundBlurLayer);
        textLayout = (FrameLayout) findViewById(R.id.TextLayout);
        stickerLayout = (FrameLayout) findViewById(R.id.StickerLayout);
        processLayout = (RelativeLayout) findViewById(R.id.processLout);
        bigGear = (ImageView) findViewById(R.id.bigGear);
        smallGear = (ImageView) findViewById(R.id.smallGear);
        bannerLayout = (LinearLayout) findViewById(R.id.BannerAd);
        imageWithoutTextSticker = (ImageView) findViewById(R.id.ImageWithoutTextSticker);
        imageWithTextSticker = (ImageView) findViewById(R.id.ImageWithTextSticker);
        imageWithoutTextBackground = (ImageView) findViewById(R.id.ImageWithoutTextBackground);
        imageWithTextBackground = (ImageView) findViewById(R.id.ImageWithTextBackground);
        imageWithoutTextOverlay = (ImageView) findViewById(R.id.ImageWithoutTextOverlay);
        imageWithTextOverlay = (ImageView) findViewById(R.id.ImageWithTextOverlay);
    }


    final void resetLayout() {
    }

    /**
     * Rebuilds the first category's list from CollageResources.firstCategoryIds. It clears first,
     * so opening the category again does not double the entries. Each item starts selected and is
     * labelled with its index as text, so the third entry is labelled "2". Both grids are shared
     * by all three categories, so the adapter and both item-click listeners are replaced here to
     * send taps to this category's handlers.
     */
    final void loadFirstCategory() {
        this.itemsOne.clear();
        this.selectedOne.clear();
        for (int i = 0; i < CollageResources.firstCategoryIds.length; i++) {
            this.item1 = new CollageItem();
            this.item1.setResId(CollageResources.firstCategoryIds[i]);
            this.item1.setSelected(Boolean.valueOf(true));
            this.item1.setLabel(i + "");
            this.itemsOne.add(this.item1);
        }
        this.categoryGrid.setAdapter(new CollageAdapter(getApplicationContext(), this.itemsOne));
        this.categoryGrid.setOnItemClickListener(new FiveCollageToolItemListener(this));
        this.itemGrid.setOnItemClickListener(new FiveCollageSelectItemListener(this));
    }

    /**
     * Same steps as loadFirstCategory, driven by secondCategoryIds. It installs the sticker-item
     * and image-select listeners on the shared grids.
     */
    final void loadSecondCategory() {
        this.itemsTwo.clear();
        this.selectedTwo.clear();
        for (int i = 0; i < CollageResources.secondCategoryIds.length; i++) {
            this.item2 = new CollageItem();
            this.item2.setResId(CollageResources.secondCategoryIds[i]);
            this.item2.setSelected(Boolean.valueOf(true));
            this.item2.setLabel(i + "");
            this.itemsTwo.add(this.item2);
        }
        this.categoryGrid.setAdapter(new CollageAdapter(getApplicationContext(), this.itemsTwo));
        this.categoryGrid.setOnItemClickListener(new FiveCollageStickerItemListener(this));
        this.itemGrid.setOnItemClickListener(new FiveCollageImageSelectListener(this));
    }

    /**
     * Clears focus from every sticker. dispatchTouchEvent calls this before focusing the touched
     * sticker, and saveCollage and the text result call it before they act, so at most one sticker
     * holds focus.
     */
    final void clearStickerFocus() {
        for (StickerView sticker : this.stickers) {
            sticker.setFocusable(false);
        }
    }

    /**
     * Same steps as loadFirstCategory, driven by thirdCategoryIds. It installs the filter-item and
     * item-click listeners on the shared grids.
     */
    final void loadThirdCategory() {
        this.itemsThree.clear();
        this.selectedThree.clear();
        for (int i = 0; i < CollageResources.thirdCategoryIds.length; i++) {
            this.item3 = new CollageItem();
            this.item3.setResId(CollageResources.thirdCategoryIds[i]);
            this.item3.setSelected(Boolean.valueOf(true));
            this.item3.setLabel(i + "");
            this.itemsThree.add(this.item3);
        }
        this.categoryGrid.setAdapter(new CollageAdapter(getApplicationContext(), this.itemsThree));
        this.categoryGrid.setOnItemClickListener(new FiveCollageFilterItemListener(this));
        this.itemGrid.setOnItemClickListener(new FiveCollageItemClickListener(this));
    }

    /**
     * Clears sticker focus, renders fullImageLayout to a bitmap and writes it as a JPEG. It then
     * asks the media scanner to index the file, shows the path, opens ShareActivitySingle with the
     * path under "ImagePath" and finishes this screen.
     */
    private void saveCollage() {
        clearStickerFocus();
        try {
            Bitmap bitmap = captureView(this.fullImageLayout);
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            // The file name has one-second resolution, so two saves within the same second write
            // to the same file. A missing PIPCollage directory is made first; if the stream still
            // fails to open, a toast says the image was not saved, and nothing is shared.
            String imagePath = Environment.getExternalStorageDirectory() + "/PIPCollage/" + format.format(date) + ".jpeg";
            new File(imagePath).getParentFile().mkdirs();
            FileOutputStream stream = new FileOutputStream(imagePath);
            // Quality 100 is the highest JPEG setting, which gives the least compression loss and
            // the largest file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.close();
            File file = new File(imagePath);
            // Media-scan broadcast for the new file so gallery apps can list it without waiting
            // for a full rescan.
            Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            scanIntent.setData(Uri.fromFile(file));
            sendBroadcast(scanIntent);
            Toast.makeText(getApplicationContext(), "Image Saved in " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
            Intent shareIntent = new Intent(getApplicationContext(), ShareActivitySingle.class);
            shareIntent.putExtra("ImagePath", imagePath);
            startActivity(shareIntent);
            // finish only marks the activity to close, so the interstitial check below still runs.
            // The ad is shown only when AdManager holds one that has finished loading.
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

    /**
     * Draws the view into a new ARGB_8888 bitmap the size the view currently has, at 4 bytes a
     * pixel, so a 1080 by 1080 frame needs 1080 × 1080 × 4 = 4,665,600 bytes. The view must
     * already be laid out, because a width or height of 0 makes createBitmap throw. Wrapping the
     * bitmap in a BitmapDrawable and calling getBitmap returns that same bitmap b.
     */
    public Bitmap captureView(View view) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return new BitmapDrawable(getResources(), b).getBitmap();
    }

    @Override
    public void onDialogDismissed(int color) {
    }

    /**
     * Removes any background image so the picked colour shows through as the background, then
     * records the colour and marks that one is set. dialogId is not read, so every colour dialog
     * lands here.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        blurImage.setImageDrawable(null);
        blurImage.setBackgroundColor(color);
        this.selectedColor = color;
        this.hasBackgroundColor = Boolean.valueOf(true);
    }

    /**
     * Offers five actions for one slot. AlertDialog passes the tapped position, 0 for "Edit"
     * through 4 for "Rotate", to FiveCollageDialogListener together with SLOT_NUM, so changing the
     * order of the list changes which position each action has.
     */
    public void showOptionsDialog(final int SLOT_NUM) {
        List<String> list = new ArrayList<>();
        list.add("Edit");
        list.add("Change");
        list.add("Set as dslerrrrr background");
        list.add("Delete");
        list.add("Rotate");
        String userChoosenTask = "Choose Option";
        final CharSequence[] items = (CharSequence[]) list.toArray(new String[list.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(userChoosenTask);
        builder.setItems(items, new FiveCollageDialogListener(this, SLOT_NUM));
        builder.create().show();
    }

    /**
     * On ACTION_DOWN, converts the touch into sticker-layer coordinates and focuses the sticker
     * whose content box contains it. The event is then passed on in every case so normal touch
     * handling still runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            // Treats the sticker layer as vertically centred on the screen and starting at the
            // left edge. For example, with a screen height of 1920 and a layer height of 1080 the
            // offset is 960 − 540 = 420, so a touch at y = 1000 becomes 580 inside the layer.
            int y = ((int) event.getY()) - ((this.screenHeight / 2) - (this.stickerLayout.getHeight() / 2));
            for (StickerView sr : this.stickers) {
                // When stickers overlap, each hit clears focus again before taking it, so the last
                // matching sticker in the list ends up focused and brought to the front.
                if (sr.getContentRect().contains(x, y)) {
                    clearStickerFocus();
                    sr.setFocusable(true);
                    sr.bringToFront();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Request code 1 sends the returned text bitmap to the first branch of onActivityResult.
     */
    public void openTextEditor(){
        Intent textFormat = new Intent(getApplicationContext(), TextFormatActivity.class);
        startActivityForResult(textFormat, 1);
        overridePendingTransition(R.anim.activity_fade_in,R.anim.activity_fade_out);
    }


    /**
     * -1 is RESULT_OK, so any cancelled or failed result is ignored. Request code 1 adds a text
     * sticker, 10 sets a background image, and 11 to 15 replace slots one to five.
     */
    @Override
    public void onActivityResult(int requestcode, int resultcode, Intent intent) {
        if(resultcode == -1) {
            if(requestcode == 1) {
                if (resultcode == -1) {
                    clearStickerFocus();
                    byte[] ImageBytes = intent.getByteArrayExtra("Bitmap");
                    // If the bytes do not decode, decodeByteArray returns null and no sticker is
                    // added, but the tool panel below is still reset.
                    Bitmap bitmapText = BitmapFactory.decodeByteArray(ImageBytes, 0, ImageBytes.length);
                    if (bitmapText != null) {
                        StickerView stickerView = new StickerView(getApplicationContext());
                        // -1 by -1 is MATCH_PARENT in both directions, so each sticker view covers
                        // the whole sticker layer and places its text bitmap inside it.
                        RelativeLayout.LayoutParams stickerLOp = new RelativeLayout.LayoutParams(-1, -1);
                        stickerLOp.addRule(8, R.id.StickerLayout);
                        stickerLOp.addRule(6, R.id.StickerLayout);
                        this.stickerLayout.addView(stickerView, stickerLOp);
                        stickerView.setWaterMark(bitmapText);
                        // Added to stickers so later touches can focus it and saving can clear its
                        // focus. The delete listener is given this activity.
                        this.stickers.add(stickerView);
                        stickerView.setOnStickerDeleteListener(new FiveStickerRemoveListener(this));
                    }
                    // Puts the tool panel back in its collapsed state, the same state onPause and
                    // onResume leave it in, with all category lists empty.
                    this.cardUnselectLayout1.setVisibility(View.VISIBLE);
                    this.cardUnselectLayout2.setVisibility(View.VISIBLE);
                    this.cardUnselectLayout3.setVisibility(View.VISIBLE);
                    this.cardUnselectLayout4.setVisibility(View.VISIBLE);
                    this.selectedOne.clear();
                    this.itemsOne.clear();
                    this.selectedTwo.clear();
                    this.itemsTwo.clear();
                    this.selectedThree.clear();
                    this.itemsThree.clear();
                    this.itemGrid.setVisibility(View.GONE);
                    this.backButton.setVisibility(View.GONE);
                    this.categoryGrid.setVisibility(View.GONE);
                }
            } else if(requestcode == 10){
                if (resultcode == -1) {
                    Uri resultUri = Uri.parse(intent.getStringExtra("ImageUri"));
                    blurImage.setImageDrawable(null);
                    blurImage.setImageURI(resultUri);
                }
            } else if(requestcode == 11){
                if (resultcode == -1) {
                    // The returned URI is read as a local file path and copied over this slot's
                    // temp file. The slot then reloads from the temp path, unless the copy failed:
                    // then a toast says so and the slot is left as it was.
                    final File sourceFile = new File(Uri.parse(intent.getStringExtra("ImageUri")).getPath());
                    final File destFile = new File(savedImagePaths[0]);
                    try {
                        FileUtils.copyFile(sourceFile, destFile);
                    } catch (IOException e){
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    imageSlot1.setImage(ImageSource.uri(savedImagePaths[0]));
                }
            } else if(requestcode == 12){
                if (resultcode == -1) {
                    final File sourceFile = new File(Uri.parse(intent.getStringExtra("ImageUri")).getPath());
                    final File destFile = new File(savedImagePaths[1]);
                    try {
                        FileUtils.copyFile(sourceFile, destFile);
                    } catch (IOException e){
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    imageSlot2.setImage(ImageSource.uri(savedImagePaths[1]));
                }
            } else if(requestcode == 13){
                if (resultcode == -1) {
                    final File sourceFile = new File(Uri.parse(intent.getStringExtra("ImageUri")).getPath());
                    final File destFile = new File(savedImagePaths[2]);
                    try {
                        FileUtils.copyFile(sourceFile, destFile);
                    } catch (IOException e){
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    imageSlot3.setImage(ImageSource.uri(savedImagePaths[2]));
                }
            } else if(requestcode == 14){
                if (resultcode == -1) {
                    final File sourceFile = new File(Uri.parse(intent.getStringExtra("ImageUri")).getPath());
                    final File destFile = new File(savedImagePaths[3]);
                    try {
                        FileUtils.copyFile(sourceFile, destFile);
                    } catch (IOException e){
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    imageSlot4.setImage(ImageSource.uri(savedImagePaths[3]));
                }
            } else if(requestcode == 15){
                if (resultcode == -1) {
                    final File sourceFile = new File(Uri.parse(intent.getStringExtra("ImageUri")).getPath());
                    final File destFile = new File(savedImagePaths[4]);
                    try {
                        FileUtils.copyFile(sourceFile, destFile);
                    } catch (IOException e){
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    imageSlot5.setImage(ImageSource.uri(savedImagePaths[4]));
                }
            }
        }
    }

    /**
     * Only prompts while isSaved is false. Confirm goes to SaveImageConfirmListener2 and Exit goes
     * to FiveDialogFinishListener. If building or showing the dialog throws, the screen finishes
     * without a prompt.
     */
    @Override
    public void onBackPressed() {
        if(!isSaved){
            try {
                SweetAlertDialog pDialog = new SweetAlertDialog(FiveCollageFrame.this, 3);
                pDialog.setTitleText("Are you sure?");
                pDialog.setContentText("Won't be able to recover this file!");
                pDialog.setConfirmText("Save");
                pDialog.setConfirmClickListener(new SaveImageConfirmListener2(this));
                pDialog.setCancelText("Exit");
                pDialog.setCancelClickListener(new FiveDialogFinishListener(this));
                pDialog.show();
            } catch (Exception e){
                e.printStackTrace();
                finish();
            }
        }
    }

    /**
     * Feature 1 (no title) and flag 1024 (fullscreen) must be requested before super.onCreate and
     * setContentView, because window features cannot be changed once content is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        super.onCreate(savedInstanceState);
        // A missing "Position" extra defaults to 0, which picks the first layout.
        setContentView(this.layoutIds[getIntent().getIntExtra("Position", 0)].intValue());
        this.toolbar = (Toolbar) findViewById(R.id.tool_bar);
        this.toolbar.setTitleTextColor(-1);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setTitle("Photo Collage");
        // bindViews has to run before bindClickListeners, and before any code below that uses view
        // fields.
        bindViews();
        bindClickListeners();

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        this.bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.ad_banner), AdSize.BANNER_HEIGHT_50);
        this.bannerLayout.addView(this.bannerAd);
        // LoadImagesTask reads pathArray, so it must be set before the task starts. A missing
        // "Path" extra leaves it null.
        this.pathArray = getIntent().getStringArrayExtra("Path");
        this.backgroundBlurLayer.setImageResource(CollageResources.blurBackground);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenHeight = metrics.heightPixels;
        // The task's field initialisers capture the slot and placeholder views at this point, so
        // it is created only after bindViews has filled them.
        new LoadImagesTask().execute(new Void[0]);
        this.backgroundBlurLayer.setOnClickListener(new FiveCollageClickListener(this));

        this.stepValue1 = Integer.valueOf(1000);
        this.stepValue2 = Integer.valueOf(2000);
        this.stepValue3 = Integer.valueOf(3000);
        this.stepValue4 = Integer.valueOf(4000);
        this.stepValue5 = Integer.valueOf(5000);
        this.pendingItems = new ArrayList();
        this.pendingItems.clear();
        // The tool panel starts collapsed: only the unselected cards show until a card is tapped.
        this.cardSelectLayout1.setVisibility(View.GONE);
        this.cardSelectLayout2.setVisibility(View.GONE);
        this.cardSelectLayout3.setVisibility(View.GONE);
        this.cardSelectLayout4.setVisibility(View.GONE);
        cn.finalteam.galleryfinal.ThemeConfig.Builder themeBuilder = new cn.finalteam.galleryfinal.ThemeConfig.Builder();
        themeBuilder.a(getApplicationContext().getResources().getDrawable(R.drawable.background_image));
        themeBuilder.b(getApplicationContext().getResources().getDrawable(R.drawable.background_image));
        themeBuilder.g(R.color.transpent);
        themeBuilder.b(R.color.transpent);
        themeBuilder.f(R.color.transpent);
        themeBuilder.g(R.color.white);
        themeBuilder.e(R.color.transpent);
        themeBuilder.a(Color.BLACK);
        this.themeConfig = themeBuilder.build();
        // loadAnimation returns a new Animation instance on each call, so these four fields can
        // run the same jump animation independently.
        this.fadeAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        this.slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        this.fadeAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        this.fadeAnimation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        this.imageLoader = new BackgroundOptions();
        this.stickerConfig = new CollageOptions(false, true);
        cn.finalteam.galleryfinal.FunctionConfig.Builder builder = new cn.finalteam.galleryfinal.FunctionConfig.Builder();
        builder.b(true);
        builder.d(true);
        builder.c(true);
        builder.f(true);
        builder.e(true);
        builder.a(false);
        builder.h(false);
        builder.g(false);
        this.functionConfig = builder.build();
        // Each empty-slot placeholder gets its own listener. After loading, placeholders are
        // hidden only for the slots that received a photo.
        selectImage1.setOnClickListener(new FiveCollageConfirmClickListener(this));
        selectImage2.setOnClickListener(new FiveCollageFirstClickListener(this));
        selectImage3.setOnClickListener(new FiveCollageSecondClickListener(this));
        selectImage4.setOnClickListener(new FiveCollageThirdClickListener(this));
        selectImage5.setOnClickListener(new FiveCollageFourthClickListener(this));
        // One GestureDetector per slot, each wrapped by that slot's touch listener, so gesture
        // state such as a long press is tracked per slot.
        GestureDetector gestureDetector = new GestureDetector(this, new FiveCollageLongPressListener(this));
        GestureDetector gestureDetector2 = new GestureDetector(this, new FiveCollageSlot1LongPress(this));
        GestureDetector gestureDetector3 = new GestureDetector(this, new FiveCollageSlot2LongPress(this));
        GestureDetector gestureDetector4 = new GestureDetector(this, new FiveCollageSlot3LongPress(this));
        GestureDetector gestureDetector5 = new GestureDetector(this, new FiveCollageSlot4LongPress(this));
        this.imageSlot1.setOnTouchListener(new FiveCollageTouchListener(this, gestureDetector));
        this.imageSlot2.setOnTouchListener(new FiveCollageTouchListener2(this, gestureDetector2));
        this.imageSlot3.setOnTouchListener(new FiveCollageTouchListener3(this, gestureDetector3));
        this.imageSlot4.setOnTouchListener(new FiveCollageTouchListener4(this, gestureDetector4));
        this.imageSlot5.setOnTouchListener(new FiveCollageTouchListener5(this, gestureDetector5));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The save menu item is handled here, and every other item is passed to the default
        // handling.
        if (item.getItemId() != R.id.save) {
            return super.onOptionsItemSelected(item);
        }
        saveCollage();
        return false;
    }

    /**
     * Shows the gear progress overlay, copies the picked photos to the temp files on a background
     * thread, then loads the filled slots on the UI thread. It is an inner class, so it reads the
     * activity's pathArray and savedImagePaths.
     */
    public class LoadImagesTask extends AsyncTask<Void, Void, Void> {
        final FiveCollageFrame frame = FiveCollageFrame.this;
        /**
         * Captured when the task is constructed, in slot order, so index i in both arrays is slot
         * i+1.
         */
        SubsamplingScaleImageView[] imageViews = new SubsamplingScaleImageView[]{imageSlot1, imageSlot2, imageSlot3, imageSlot4, imageSlot5};
        ImageView[] replaceImageViews = new ImageView[]{selectImage1, selectImage2, selectImage3, selectImage4, selectImage5};

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the processing overlay, with the two gears turning in opposite directions
            // while the copy runs.
            processLayout.setVisibility(View.VISIBLE);
            Animation clockWise = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
            Animation antiClockWise = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_anticlockwise);
            bigGear.startAnimation(clockWise);
            smallGear.startAnimation(antiClockWise);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Picked file i is copied to the fixed temp file i. More than five paths would run
            // past savedImagePaths. A failed copy is logged and its temp file deleted, and the loop
            // carries on with the next path.
            for (int i = 0; i < pathArray.length; i++) {
                final File sourceFile = new File(pathArray[i]);
                final File destFile = new File(savedImagePaths[i]);
                try {
                    FileUtils.copyFile(sourceFile, destFile);
                } catch (IOException e){
                    e.printStackTrace();
                    // no older photo shows in its place
                    destFile.delete();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Only the first pathArray.length slots are touched. For example, three paths fill
            // slots 1 to 3 and hide their placeholders, while slots 4 and 5 and their placeholders
            // stay as the layout set them.
            for (int i = 0; i < this.replaceImageViews.length; i++) {
                if (i < pathArray.length) {
                    this.imageViews[i].setImage(ImageSource.uri(savedImagePaths[i]));
                    this.imageViews[i].setVisibility(View.VISIBLE);
                    this.replaceImageViews[i].setVisibility(View.GONE);
                    // Only the last filled slot gets the image listener, which receives this task.
                    // With three paths that is index 2, imageSlot3.
                    if (i == pathArray.length - 1) {
                        this.imageViews[i].setOnImageEventListener(new FiveCollageImageListener(this));
                    }
                }
            }
        }
    }

    /**
     * Collapses the tool panel and empties every category list before pausing, so leaving for
     * another screen does not keep half-open grids.
     */
    @Override
    protected void onPause() {
        this.cardUnselectLayout1.setVisibility(View.VISIBLE);
        this.cardUnselectLayout2.setVisibility(View.VISIBLE);
        this.cardUnselectLayout3.setVisibility(View.VISIBLE);
        this.cardUnselectLayout4.setVisibility(View.VISIBLE);
        this.cardSelectLayout1.setVisibility(View.GONE);
        this.cardSelectLayout2.setVisibility(View.GONE);
        this.cardSelectLayout3.setVisibility(View.GONE);
        this.cardSelectLayout4.setVisibility(View.GONE);
        this.selectedOne.clear();
        this.itemsOne.clear();
        this.selectedTwo.clear();
        this.itemsTwo.clear();
        this.selectedThree.clear();
        this.itemsThree.clear();
        this.itemGrid.setVisibility(View.GONE);
        this.backButton.setVisibility(View.GONE);
        this.categoryGrid.setVisibility(View.GONE);
        super.onPause();
    }

    /**
     * Repeats the onPause reset, so coming back from the text editor, picker or ad always shows
     * the collapsed panel.
     */
    @Override
    protected void onResume() {
        this.cardUnselectLayout1.setVisibility(View.VISIBLE);
        this.cardUnselectLayout2.setVisibility(View.VISIBLE);
        this.cardUnselectLayout3.setVisibility(View.VISIBLE);
        this.cardUnselectLayout4.setVisibility(View.VISIBLE);
        this.cardSelectLayout1.setVisibility(View.GONE);
        this.cardSelectLayout2.setVisibility(View.GONE);
        this.cardSelectLayout3.setVisibility(View.GONE);
        this.cardSelectLayout4.setVisibility(View.GONE);
        this.selectedOne.clear();
        this.itemsOne.clear();
        this.selectedTwo.clear();
        this.itemsTwo.clear();
        this.selectedThree.clear();
        this.itemsThree.clear();
        this.itemGrid.setVisibility(View.GONE);
        this.backButton.setVisibility(View.GONE);
        this.categoryGrid.setVisibility(View.GONE);
        super.onResume();
    }

    /**
     * Releases the banner ad view's resources before the activity is destroyed. The null check
     * covers an onCreate that stopped before the banner was built.
     */
    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
