/*
 * Runs a four-photo collage editor. onCreate picks one of eight frame layouts from the "Position"
 * extra, binds its views and starts LoadImagesTask, which copies the incoming "Path" images into
 * four fixed temp files off the UI thread and then loads them into the four zoomable slots. A
 * later photo for one slot comes back through onActivityResult with request codes 11 to 14, is
 * copied over that slot's temp file and reloaded; code 1 adds a text sticker and code 10 sets the
 * background image. The sticker list is shared by touch dispatch, which focuses the sticker under
 * a tap, and by saving, which unfocuses them all before drawing the whole collage layout into a
 * JPEG. Panel and grid state is reset on every pause and resume.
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

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.github.danielnilsson9.colorpickerview.dialog.ColorPickerDialogFragment.ColorPickerDialogListener;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.welberex.photoeditor.AdManager;
import com.welberex.photoeditor.R;
import com.welberex.photoeditor.ShareActivitySingle;
import com.welberex.photoeditor.TextFormatActivity;
import com.welberex.photoeditor.gallery.BackgroundOptions;
import com.welberex.photoeditor.gallery.CollageOptions;
import com.welberex.photoeditor.items.CollageAdapter;
import com.welberex.photoeditor.items.CollageItem;
import com.welberex.photoeditor.items.CollageItem2;
import com.welberex.photoeditor.items.CollageResources;
import com.welberex.photoeditor.sticker.StickerView;
import com.jess.ui.TwoWayGridView;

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
 * Activity for the four-slot frames; it also receives colour picks as a ColorPickerDialogListener
 * and applies them to the background in onColorSelected.
 */
public class FourCollageFrame extends AppCompatActivity implements ColorPickerDialogListener {

    /**
     * The static view fields are shared by every instance and are reassigned by bindViews on each
     * creation, so they point at the views of the most recently created frame.
     */
    static ImageView backButton;
    static int defaultSize = 150;
    static ImageView blurImage;
    ImageView smallGear;
    ImageView bigGear;
    LinearLayout cardSelect2;
    LinearLayout cardSelect1;
    LinearLayout cardSelect3;
    LinearLayout cardSelect4;
    LinearLayout cardUnselect1;
    LinearLayout cardUnselect2;
    LinearLayout cardUnselect3;
    LinearLayout cardUnselect4;
    ImageView backgroundBlurLayer;
    Integer firstValue;
    Integer secondValue;
    Integer thirdValue;
    Integer fourthValue;
    cn.finalteam.galleryfinal.CoreConfig galleryConfig;
    cn.finalteam.galleryfinal.ImageLoader imageLoader;
    CollageOptions collageOptions;
    ThemeConfig themeConfig;
    FunctionConfig functionConfig;
    TwoWayGridView gridCategory;
    TwoWayGridView gridItem;
    List<cn.finalteam.galleryfinal.model.PhotoInfo> photoItems;
    String[] imagePaths;
    FrameLayout stickerLayout;
    FrameLayout textLayout;
    AdView adView;
    LinearLayout bannerAdLayout;
    SubsamplingScaleImageView mainImage2;
    ImageView stickerImageWithoutText;
    ImageView stickerImageWithText;
    ImageView backgroundImageWithoutText;
    ImageView backgroundImageWithText;
    RelativeLayout fullImageLayout;
    ImageView overlayImageWithoutText;
    ImageView overlayImageWithText;
    Animation jumpAnimation1;
    CollageItem categoryItemA;
    Animation jumpAnimation2;
    CollageItem categoryItemB;
    Animation jumpAnimation3;
    CollageItem categoryItemC;
    Animation jumpAnimation4;
    CollageItem2 frameItemA;
    CollageItem2 frameItemB;
    int screenHeight;
    CollageItem2 frameItemC;
    TextView titleText;
    Toolbar toolbar;
    RelativeLayout processLayout;
    /**
     * Indexed by the "Position" extra in onCreate: position 0 inflates four_collage_frame1 and
     * position 7 inflates four_collage_frame8, so valid positions are 0 to 7.
     */
    public Integer[] layoutIds;
    int selectedColor;
    /**
     * Boxed flag that onColorSelected sets to true, alongside selectedColor.
     */
    Boolean colorChosen;
    /**
     * onBackPressed shows its confirm dialog only while this is false.
     */
    Boolean isSaved;
    SubsamplingScaleImageView mainImage3;
    SubsamplingScaleImageView mainImage4;
    /**
     * Each category list is filled only by its matching loadCategoryItems method and emptied again
     * by onPause, onResume and a successful text-editor result.
     */
    private ArrayList<CollageItem> categoryItems1;
    ArrayList<CollageItem2> categoryThumbs1;
    private ArrayList<CollageItem> categoryItems2;
    ArrayList<CollageItem2> categoryThumbs2;
    private ArrayList<CollageItem> categoryItems3;
    ArrayList<CollageItem2> categoryThumbs3;
    /**
     * Slot i owns one temp file. LoadImagesTask and onActivityResult both copy photos over these
     * paths, so a new photo for a slot replaces that slot's earlier copy.
     */
    String[] tempImagePaths;
    SubsamplingScaleImageView mainImage1;
    /**
     * Every text sticker added through onActivityResult. dispatchTouchEvent reads it to pick the
     * focused sticker, and clearStickerFocus walks it before saving.
     */
    List<StickerView> stickerViews;
    cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback photoListener;
    cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback loadCallback;
    static ImageView overlayImage;
    static ImageView selectImage1;
    static ImageView selectImage2;
    static ImageView selectImage3;
    static ImageView selectImage4;

    /**
     * Runs before onCreate, so it sets only fields that need no views. The temp paths read the
     * external storage root when the activity object is built.
     */
    public FourCollageFrame() {
        layoutIds = new Integer[]{R.layout.four_collage_frame1, R.layout.four_collage_frame2, R.layout.four_collage_frame3, R.layout.four_collage_frame4, R.layout.four_collage_frame5, R.layout.four_collage_frame6, R.layout.four_collage_frame7, R.layout.four_collage_frame8};
        selectedColor = 0;
        colorChosen = false;
        isSaved = false;
        categoryItems1 = new ArrayList<>();
        categoryThumbs1 = new ArrayList<>();
        categoryItems2 = new ArrayList<>();
        categoryThumbs2 = new ArrayList<>();
        categoryItems3 = new ArrayList<>();
        categoryThumbs3 = new ArrayList<>();
        // The third slot, index 2, uses IMG3.jpeg in the hidden .pipcollagetemp folder;
        // tempImagePaths[0] to [3] pair with mainImage1 to mainImage4.
        tempImagePaths = new String[]{Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG1.jpeg", Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG2.jpeg", Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG3.jpeg", Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG4.jpeg"};
        stickerViews = new ArrayList<>();
        this.photoListener = new FourCollageGalleryCallback2(this);
        this.loadCallback = new FourCollageGalleryListener(this);
    }

    /**
     * index must be 0 to 3, choosing mainImage1 to mainImage4. The modulo keeps the orientation
     * among 0, 90, 180 and 270: 270 plus 90 wraps to 0, so four calls bring a slot back to where
     * it started.
     */
    final void rotateMainImage(int index) {
        SubsamplingScaleImageView[] mainImages = {mainImage1, mainImage2, mainImage3, mainImage4};
        mainImages[index].setOrientation((mainImages[index].getOrientation() + 90) % 360);
    }

    /**
     * Dereferences views, so it must run after bindViews. The back button listener set here is
     * replaced later in onCreate.
     */
    private void setClickListeners() {
        backButton.setOnClickListener(new FourCollageMenuClickB(this));
        cardSelect1.setOnClickListener(new FourCollageShowPanelClick(this));
        cardSelect2.setOnClickListener(new FourCollageHidePanelClick(this));
        cardSelect3.setOnClickListener(new FourCollageShowGridClick(this));
        cardUnselect1.setOnClickListener(new FourCollageMenuClickListener(this));
        cardUnselect2.setOnClickListener(new FourCollageMenuClickListener2(this));
        cardUnselect3.setOnClickListener(new FourCollageMenuClickListener3(this));
        cardUnselect4.setOnClickListener(new FourCollageAnimateClickListener(this));
    }

    /**
     * Rebuilds the category grid from CollageResources.categoryImages1 with one selectable item
     * per resource, whose id is its index as a string (the third item gets "2"). It also replaces
     * the click listeners of both grids, so whichever of the three loaders ran last decides what
     * taps on gridCategory and gridItem do.
     */
    final void loadCategoryItems1() {
        categoryItems1.clear();
        categoryThumbs1.clear();
        for (int i = 0; i < CollageResources.categoryImages1.length; i++) {
            // categoryItemA is reused as a scratch field and is left holding the last item built.
            categoryItemA = new CollageItem();
            categoryItemA.setImageResource(CollageResources.categoryImages1[i]);
            categoryItemA.setSelectable(true);
            categoryItemA.setId("" + i);
            categoryItems1.add(categoryItemA);
        }
        gridCategory.setAdapter(new CollageAdapter(getApplicationContext(), categoryItems1));
        gridCategory.setOnItemClickListener(new FourCollageMenuListener(this));
        gridItem.setOnItemClickListener(new FourItemClickListener(this));
    }

    /**
     * Same pattern as loadCategoryItems1 over categoryImages2, installing
     * FourStickerTypeClickListener on the category grid and FourStickerStyleClickListener on the
     * item grid.
     */
    final void loadCategoryItems2() {
        categoryItems2.clear();
        categoryThumbs2.clear();
        for (int i = 0; i < CollageResources.categoryImages2.length; i++) {
            categoryItemB = new CollageItem();
            categoryItemB.setImageResource(CollageResources.categoryImages2[i]);
            categoryItemB.setSelectable(true);
            categoryItemB.setId("" + i);
            categoryItems2.add(categoryItemB);
        }
        gridCategory.setAdapter(new CollageAdapter(getApplicationContext(), categoryItems2));
        gridCategory.setOnItemClickListener(new FourStickerTypeClickListener(this));
        gridItem.setOnItemClickListener(new FourStickerStyleClickListener(this));
    }

    /**
     * Same pattern over categoryImages3, installing FourStickerTypeLogClickListener and
     * FourStickerAddListener on the two grids.
     */
    final void loadCategoryItems3() {
        categoryItems3.clear();
        categoryThumbs3.clear();
        for (int i = 0; i < CollageResources.categoryImages3.length; i++) {
            categoryItemC = new CollageItem();
            categoryItemC.setImageResource(CollageResources.categoryImages3[i]);
            categoryItemC.setSelectable(true);
            categoryItemC.setId("" + i);
            categoryItems3.add(categoryItemC);
        }
        gridCategory.setAdapter(new CollageAdapter(getApplicationContext(), categoryItems3));
        gridCategory.setOnItemClickListener(new FourStickerTypeLogClickListener(this));
        gridItem.setOnItemClickListener(new FourStickerAddListener(this));
    }

    /**
     * Must run after setContentView, because the ids are looked up in whichever of the eight frame
     * layouts was inflated; any id a layout lacks leaves its field null.
     */
    private void bindViews() {
        mainImage1 = (SubsamplingScaleImageView) findViewById(R.id.img_main1);
        mainImage2 = (SubsamplingScaleImageView) findViewById(R.id.img_main2);
        mainImage3 = (SubsamplingScaleImageView) findViewById(R.id.img_main3);
        mainImage4 = (SubsamplingScaleImageView) findViewById(R.id.img_main4);
        blurImage = (ImageView) findViewById(R.id.img_blur);
        selectImage1 = (ImageView) findViewById(R.id.img_main_select1);
        selectImage2 = (ImageView) findViewById(R.id.img_main_select2);
        selectImage3 = (ImageView) findViewById(R.id.img_main_select3);
        selectImage4 = (ImageView) findViewById(R.id.img_main_select4);
        overlayImage = (ImageView) findViewById(R.id.Overlay);
        gridCategory = (TwoWayGridView) findViewById(R.id.gridviewForBOSTCatagory);
        gridItem = (TwoWayGridView) findViewById(R.id.gridviewForBOSTItem);
        backButton = (ImageView) findViewById(R.id.back);
        fullImageLayout = (RelativeLayout) findViewById(R.id.rlout_full_img);
        cardSelect1 = (LinearLayout) findViewById(R.id.card_view_select1);
        cardSelect2 = (LinearLayout) findViewById(R.id.card_view_select2);
        cardSelect3 = (LinearLayout) findViewById(R.id.card_view_select3);
        cardSelect4 = (LinearLayout) findViewById(R.id.card_view_select4);
        cardUnselect1 = (LinearLayout) findViewById(R.id.card_view_unselect1);
        cardUnselect2 = (LinearLayout) findViewById(R.id.card_view_unselect2);
        cardUnselect3 = (LinearLayout) findViewById(R.id.card_view_unselect3);
        cardUnselect4 = (LinearLayout) findViewById(R.id.card_view_unselect4);
        backgroundBlurLayer = (ImageView) findViewById(R.id.BackgroundBlurLayer);
        textLayout = (FrameLayout) findViewById(R.id.TextLayout);
        stickerLayout = (FrameLayout) findViewById(R.id.StickerLayout);
        processLayout = (RelativeLayout) findViewById(R.id.processLout);
        bigGear = (ImageView) findViewById(R.id.bigGear);
        smallGear = (ImageView) findViewById(R.id.smallGear);
        bannerAdLayout = (LinearLayout) findViewById(R.id.BannerAd);
        stickerImageWithoutText = (ImageView) findViewById(R.id.ImageWithoutTextSticker);
        stickerImageWithText = (ImageView) findViewById(R.id.ImageWithTextSticker);
        backgroundImageWithoutText = (ImageView) findViewById(R.id.ImageWithoutTextBackground);
        backgroundImageWithText = (ImageView) findViewById(R.id.ImageWithTextBackground);
        overlayImageWithoutText = (ImageView) findViewById(R.id.ImageWithoutTextOverlay);
        overlayImageWithText = (ImageView) findViewById(R.id.ImageWithTextOverlay);
    }

    final void unusedHook() {
    }

    /**
     * Marks every sticker not focusable. dispatchTouchEvent calls it before giving one sticker
     * focus, and saving calls it before the capture.
     */
    final void clearStickerFocus() {
        for (StickerView view : stickerViews) {
            view.setFocusable(false);
        }
    }

    /**
     * Clears sticker focus first, so the capture is taken with no sticker focused. It then draws
     * fullImageLayout into a bitmap and writes it as JPEG at quality 100, the highest setting.
     */
    private void saveCollage() {
        clearStickerFocus();
        try {
            Bitmap bitmap = captureView(fullImageLayout);
            Date date = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            // The name has one-second resolution, so two saves within the same second target the
            // same file. A missing PIPCollage folder is created first; if the file still can't be
            // written, the user is told and no share screen opens.
            String savePath = Environment.getExternalStorageDirectory() + "/PIPCollage/" + dateFormat.format(date) + ".jpeg";
            new File(savePath).getParentFile().mkdirs();
            FileOutputStream outputStream = new FileOutputStream(savePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            File saveFile = new File(savePath);
            // The media scanner broadcast lets gallery apps list the new file without waiting for
            // a rescan.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(saveFile));
            sendBroadcast(intent);
            Toast.makeText(getApplicationContext(), "Image Saved in " + saveFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
            // The share screen receives the saved file's path under "ImagePath", and this editor
            // finishes.
            Intent shareIntent = new Intent(getApplicationContext(), ShareActivitySingle.class);
            shareIntent.putExtra("ImagePath", savePath);
            startActivity(shareIntent);
            finish();
            // The interstitial is shown only when AdManager holds one that has finished loading;
            // otherwise the save completes with no ad.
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
     * The view must already be laid out with a nonzero width and height, because createBitmap
     * rejects zero sizes. ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1080 layout needs 1080 ×
     * 1080 × 4 = 4,665,600 bytes. Wrapping the result in a BitmapDrawable and calling getBitmap
     * hands back the same bitmap that was drawn on.
     */
    public Bitmap captureView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return new BitmapDrawable(getResources(), returnedBitmap).getBitmap();
    }

    @Override
    public void onDialogDismissed(int id) {
    }

    /**
     * The drawable is cleared first because an ImageView draws its drawable over its background,
     * and any image left there would hide the new solid colour.
     */
    @Override
    public void onColorSelected(int id, int color) {
        blurImage.setImageDrawable(null);
        blurImage.setBackgroundColor(color);
        selectedColor = color;
        colorChosen = true;
    }

    /**
     * The position of each entry in this list is the index the dialog's click listener receives,
     * so reordering it changes what each choice does. index tells that listener which slot the
     * choice applies to.
     */
    public void showEditOptions(final int index) {
        List<String> arrayList = new ArrayList<>();
        arrayList.add("Edit");
        arrayList.add("Change");
        arrayList.add("Set as dslerrrrr background");
        arrayList.add("Delete");
        arrayList.add("Rotate");
        final CharSequence[] items = arrayList.toArray(new String[arrayList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Option");
        builder.setItems(items, new FourCollageDialogListener2(this, index));
        builder.create().show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Action 0 is ACTION_DOWN, so only a touch-down can change which sticker has focus; moves
        // and lifts pass straight through.
        if (ev.getAction() == 0) {
            int leftStickerLimit = (int) ev.getX();
            // The sticker layout is vertically centred, so shift the touch into its coordinates
            int topStickerLimit = (int) ev.getY() - ((screenHeight / 2) - (stickerLayout.getHeight() / 2));
            // Each sticker whose content rect holds the point takes focus in turn after the others
            // are cleared, so where stickers overlap, the last one in list order ends focused.
            // bringToFront changes drawing order but not list order. Example: screenHeight 1920
            // and a sticker layout 1080 high give an offset of 420, so a touch at y=500 is tested
            // at y=80 with x unchanged.
            for (StickerView stickerView : stickerViews) {
                if (stickerView.getContentRect().
                        contains(leftStickerLimit, topStickerLimit)) {
                    clearStickerFocus();
                    stickerView.setFocusable(true);
                    stickerView.bringToFront();
                }
            }
        }
        // The event is always passed on, so stickers and other views still handle the touch
        // themselves.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Request code 1 routes the editor's result to the sticker branch of onActivityResult.
     */
    public void openTextEditor() {
        final Intent textIntent = new Intent(getApplicationContext(), TextFormatActivity.class);
        startActivityForResult(textIntent, 1);
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK. A cancelled or failed result is ignored for every request code before
        // any branch runs.
        if (resultCode != -1) {
            return;
        }
        if (requestCode == 1) {
            if (resultCode == -1) {
                clearStickerFocus();
                // The text editor returns an encoded bitmap as bytes under "Bitmap". If decoding
                // gives null, no sticker is added, but the menu below is still reset.
                byte[] byteArray = data.getByteArrayExtra("Bitmap");
                Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                if (bmp != null) {
                    StickerView stickerView = new StickerView(getApplicationContext());
                    // -1 is MATCH_PARENT, so the sticker spans the sticker layout; rule constants
                    // 8 and 6 are ALIGN_BOTTOM and ALIGN_TOP against R.id.StickerLayout.
                    RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
                    relativeLayoutParams.addRule(8, R.id.StickerLayout);
                    relativeLayoutParams.addRule(6, R.id.StickerLayout);
                    stickerLayout.addView(stickerView, relativeLayoutParams);
                    stickerView.setWaterMark(bmp);
                    // Registering the sticker in stickerViews is what lets touch dispatch focus it
                    // and saving unfocus it.
                    stickerViews.add(stickerView);
                    stickerView.setOnStickerDeleteListener(new FourCollageRemoveListener(this));
                }
                // Collapses the menu to the same state that onPause and onResume set.
                cardUnselect1.setVisibility(View.VISIBLE);
                cardUnselect2.setVisibility(View.VISIBLE);
                cardUnselect3.setVisibility(View.VISIBLE);
                cardUnselect4.setVisibility(View.VISIBLE);
                categoryThumbs1.clear();
                categoryItems1.clear();
                categoryThumbs2.clear();
                categoryItems2.clear();
                categoryThumbs3.clear();
                categoryItems3.clear();
                gridItem.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                gridCategory.setVisibility(View.GONE);
            }
        } else if (requestCode == 10) {
            if (resultCode == -1) {
                // Code 10 puts the returned image into blurImage, clearing the old drawable first.
                Uri Image_uri = Uri.parse(data.getStringExtra("ImageUri"));
                blurImage.setImageDrawable(null);
                blurImage.setImageURI(Image_uri);
            }
        } else {
            SubsamplingScaleImageView mainImage;
            String imagePath;
            // Codes 11 to 14 map to slots 0 to 3. The returned file is copied over that slot's
            // temp file and the slot reloads from it. Example: code 13 copies into
            // tempImagePaths[2] (IMG3.jpeg) and reloads mainImage3. A failed copy shows a toast
            // and returns, leaving the slot as it was.
            if (requestCode == 11) {
                if (resultCode != -1) {
                    return;
                }
                Uri Image_uri = Uri.parse(data.getStringExtra("ImageUri"));
                File photoFileCapture = new File(Image_uri.getPath());
                File photoFile = new File(tempImagePaths[0]);
                try {
                    FileUtils.copyFile(photoFileCapture, photoFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                mainImage = mainImage1;
                imagePath = tempImagePaths[0];
            } else if (requestCode == 12) {
                if (resultCode != -1) {
                    return;
                }
                Uri imageUri = Uri.parse(data.getStringExtra("ImageUri"));
                File photoFileCapture = new File(imageUri.getPath());
                File photoFile = new File(tempImagePaths[1]);
                try {
                    FileUtils.copyFile(photoFileCapture, photoFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                mainImage = mainImage2;
                imagePath = tempImagePaths[1];
            } else if (requestCode == 13) {
                if (resultCode != -1) {
                    return;
                }
                Uri imageUri = Uri.parse(data.getStringExtra("ImageUri"));
                File photoFileCapture = new File(imageUri.getPath());
                File photoFile = new File(tempImagePaths[2]);
                try {
                    FileUtils.copyFile(photoFileCapture, photoFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                mainImage = mainImage3;
                imagePath = tempImagePaths[2];
            } else {
                // Any request code other than 1 and 10 to 14 ends here with no change.
                if (requestCode != 14 || resultCode != -1) {
                    return;
                }
                Uri imageUri = Uri.parse(data.getStringExtra("ImageUri"));
                File photoFileCapture = new File(imageUri.getPath());
                File photoFile = new File(tempImagePaths[3]);
                try {
                    FileUtils.copyFile(photoFileCapture, photoFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                mainImage = mainImage4;
                imagePath = tempImagePaths[3];
            }
            // The slot loads from its temp copy, not the returned URI, so it always shows the file
            // this activity holds.
            mainImage.setImage(ImageSource.uri(imagePath));
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through a confirm dialog: Save and Exit are handled by the dialog's listeners.
        // If the dialog cannot be built or shown, the activity just finishes.
        if (!isSaved) {
            try {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText("Are you sure?");
                sweetAlertDialog.setContentText("Won't be able to recover this file!");
                sweetAlertDialog.setConfirmText("Save");
                sweetAlertDialog.setConfirmClickListener(new SaveImageConfirmListener(this));
                sweetAlertDialog.setCancelText("Exit");
                sweetAlertDialog.setCancelClickListener(new FourCollageDialogListener(this));
                sweetAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so these two calls come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // A missing "Position" extra defaults to 0. A value outside 0 to 7 indexes past layoutIds.
        setContentView(layoutIds[this.getIntent().getIntExtra("Position", 0)]);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Photo Collage");
        // bindViews must come before setClickListeners and everything below, since they all use
        // the bound views.
        bindViews();
        setClickListeners();
        AdSettings.addTestDevice("TEST_DEVICE_HASH_PLACEHOLDER");
        // The banner is created from the ad_banner string, placed in bannerAdLayout and destroyed
        // in onDestroy.
        adView = new AdView(getApplicationContext(), getResources().getString(R.string.ad_banner), AdSize.BANNER_HEIGHT_50);
        bannerAdLayout.addView(adView);
        // "Path" must be present and hold at most four entries, one per slot, because
        // LoadImagesTask indexes tempImagePaths with the same index.
        imagePaths = getIntent().getStringArrayExtra("Path");
        backgroundBlurLayer.setImageResource(CollageResources.blurBackground);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Full display height in pixels, used by dispatchTouchEvent to shift touches into
        // sticker-layout coordinates.
        screenHeight = displayMetrics.heightPixels;
        backgroundBlurLayer.setOnClickListener(new FourCollageButtonClickListener(this));
        // The task is created only after bindViews and the read of imagePaths: its field
        // initialisers capture the slot views at construction, and doInBackground reads
        // imagePaths.
        new LoadImagesTask().execute();
        firstValue = 1000;
        secondValue = 2000;
        thirdValue = 3000;
        fourthValue = 4000;
        photoItems = new ArrayList<>();
        photoItems.clear();
        // The selected-state cards start hidden, leaving only the unselect cards as the visible
        // menu.
        cardSelect1.setVisibility(View.GONE);
        cardSelect2.setVisibility(View.GONE);
        cardSelect3.setVisibility(View.GONE);
        cardSelect4.setVisibility(View.GONE);
        // The gallery theme, image loader, collage options and function config are built once here
        // and kept in fields for later use.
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
        imageLoader = new BackgroundOptions();
        collageOptions = new CollageOptions(false, true);
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        builder.b(true);
        builder.d(true);
        builder.c(true);
        builder.f(true);
        builder.e(true);
        builder.a(false);
        builder.h(false);
        builder.g(false);
        functionConfig = builder.build();
        jumpAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        jumpAnimation4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        jumpAnimation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        jumpAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        // Each empty-slot placeholder gets its own listener class, one per slot.
        selectImage1.setOnClickListener(new FourCollageGalleryClickListener2(this));
        selectImage2.setOnClickListener(new FourCollageClickListener(this));
        selectImage3.setOnClickListener(new FourCollageGalleryClickListener(this));
        selectImage4.setOnClickListener(new FourCollageSecondGalleryListener(this));
        // Each slot gets its own GestureDetector, handed to its touch listener, so gestures on one
        // slot never feed another slot's detector.
        final GestureDetector imageTouchDetector1 = new GestureDetector(this, new FourCollageLongPressListener(this));
        final GestureDetector imageTouchDetector2 = new GestureDetector(this, new FourCollageSecondLongPressListener(this));
        final GestureDetector imageTouchDetector3 = new GestureDetector(this, new FourCollageLongPressListener2(this));
        final GestureDetector imageTouchDetector4 = new GestureDetector(this, new FourCollageLongPressListener3(this));
        mainImage1.setOnTouchListener(new FourCollageTouchListener(this, imageTouchDetector1));
        mainImage2.setOnTouchListener(new FourCollageTouchA(this, imageTouchDetector2));
        mainImage3.setOnTouchListener(new FourCollageTouchB(this, imageTouchDetector3));
        mainImage4.setOnTouchListener(new FourCollageTouchC(this, imageTouchDetector4));
        // Replaces the listener set in setClickListeners; a view keeps only its last click
        // listener.
        backButton.setOnClickListener(new FourCollageMenuClickA(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.save) {
            // Save captures and writes the collage and, on success, opens the share screen and
            // finishes this activity.
            saveCollage();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Collapses the menu and empties the category lists before the activity leaves the
        // foreground.
        cardUnselect1.setVisibility(View.VISIBLE);
        cardUnselect2.setVisibility(View.VISIBLE);
        cardUnselect3.setVisibility(View.VISIBLE);
        cardUnselect4.setVisibility(View.VISIBLE);
        cardSelect1.setVisibility(View.GONE);
        cardSelect2.setVisibility(View.GONE);
        cardSelect3.setVisibility(View.GONE);
        cardSelect4.setVisibility(View.GONE);
        categoryThumbs1.clear();
        categoryItems1.clear();
        categoryThumbs2.clear();
        categoryItems2.clear();
        categoryThumbs3.clear();
        categoryItems3.clear();
        gridItem.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        gridCategory.setVisibility(View.GONE);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Repeats the onPause reset. onActivityResult runs before onResume, so the menu is
        // collapsed again after any returned result.
        cardUnselect1.setVisibility(View.VISIBLE);
        cardUnselect2.setVisibility(View.VISIBLE);
        cardUnselect3.setVisibility(View.VISIBLE);
        cardUnselect4.setVisibility(View.VISIBLE);
        cardSelect1.setVisibility(View.GONE);
        cardSelect2.setVisibility(View.GONE);
        cardSelect3.setVisibility(View.GONE);
        cardSelect4.setVisibility(View.GONE);
        categoryThumbs1.clear();
        categoryItems1.clear();
        categoryThumbs2.clear();
        categoryItems2.clear();
        categoryThumbs3.clear();
        categoryItems3.clear();
        gridItem.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        gridCategory.setVisibility(View.GONE);
        super.onResume();
    }

    /**
     * Copies the incoming photos into the slot temp files off the UI thread, then loads each used
     * slot from its temp file and hides that slot's placeholder.
     */
    public class LoadImagesTask extends AsyncTask<Void, Void, Void> {
        /**
         * Field initialisers run when the task is constructed, so the slot views must already be
         * bound; onCreate ensures this by creating the task after bindViews.
         */
        SubsamplingScaleImageView[] mainImages = new SubsamplingScaleImageView[]{FourCollageFrame.this.mainImage1, FourCollageFrame.this.mainImage2, FourCollageFrame.this.mainImage3, FourCollageFrame.this.mainImage4};
        ImageView[] selectImages = new ImageView[]{FourCollageFrame.selectImage1, FourCollageFrame.selectImage2, FourCollageFrame.selectImage3, FourCollageFrame.selectImage4};
        final FourCollageFrame frame = FourCollageFrame.this;

        public LoadImagesTask() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Index i copies imagePaths[i] into tempImagePaths[i], overwriting any earlier copy
            // there.
            for (int index = 0; index < imagePaths.length; index++) {
                String imagePath = imagePaths[index];
                File photoFileCapture = new File(imagePath);
                File photoFile = new File(tempImagePaths[index]);
                try {
                    // A failed copy is logged and its temp file deleted; onPostExecute still
                    // points that slot at its temp path, which then holds nothing.
                    FileUtils.copyFile(photoFileCapture, photoFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    // no older photo shows in its place
                    photoFile.delete();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Example: with two paths, slots 0 and 1 load and hide their placeholders, while
            // selectImage3 and selectImage4 stay visible for picking.
            for (int index = 0; index < selectImages.length; index++) {
                if (index < imagePaths.length) {
                    mainImages[index].setImage(ImageSource.uri(tempImagePaths[index]));
                    mainImages[index].setVisibility(View.VISIBLE);
                    selectImages[index].setVisibility(View.GONE);
                    if (index == imagePaths.length - 1) {
                        // Only the last loaded slot gets FourCollageImageLoadListener; with an
                        // empty path array, no slot gets one.
                        mainImages[index].setOnImageEventListener(new FourCollageImageLoadListener(this));
                    }
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, showing the progress overlay and
            // starting the two gears spinning in opposite directions.
            processLayout.setVisibility(View.VISIBLE);
            Animation rotateClockwise = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
            Animation rotateAntiClockwise = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_anticlockwise);
            bigGear.startAnimation(rotateClockwise);
            smallGear.startAnimation(rotateAntiClockwise);
        }
    }

    @Override
    protected void onDestroy() {
        // adView stays null if onCreate stopped before creating it, hence the check before
        // destroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
