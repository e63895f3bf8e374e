/*
 * Editor for a two-photo collage. onCreate picks the layout from Position, binds views and
 * listeners, and starts ImageLoadTask, which copies the picked photos into two fixed temp files
 * and shows them in the zoomable slots. Later edits work on those copies and on views: filter
 * results overwrite a temp file, slots rotate, a colour replaces the blur, and stickers are added.
 * saveCollage draws captureLayout into a bitmap, writes a timestamped JPEG and opens the share
 * screen. The category lists and card visibility are shared state that resetPanel restores on
 * every pause and resume.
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
import android.view.ViewGroup;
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
import com.github.danielnilsson9.colorpickerview.dialog.ColorPickerDialogFragment.ColorPickerDialogListener;

/**
 * Editor screen for two photos placed in a collage frame. The "Position" extra picks the frame
 * layout, and the "Path" extra holds the one or two picked photos. The screen also receives colour
 * picks for the background through ColorPickerDialogListener.
 */
public class TwoCollageFrame extends AppCompatActivity implements ColorPickerDialogListener {

    /**
     * This must run after bindViews, because every card and backButton read here is still null
     * before it.
     */
    private void setClickListeners() {
        backButton.setOnClickListener(new TwoCollageToolbarClickListener(this));
        selectCard1.setOnClickListener(new TwoCollageFrameClickListener(this));
        selectCard2.setOnClickListener(new TwoCollageToggleClickListener(this));
        selectCard3.setOnClickListener(new TwoCollageTabOneClick(this));
        unselectCard1.setOnClickListener(new TwoCollageTabTwoClick(this));
        unselectCard2.setOnClickListener(new TwoCollageTabThreeClick(this));
        unselectCard3.setOnClickListener(new TwoCollageTabFourClick(this));
        unselectCard4.setOnClickListener(new TwoCollageAnimStartListener(this));
    }

    /**
     * These views are static, so all instances of this class share them, and each new instance's
     * bindViews overwrites them.
     */
    static ImageView backButton;
    static ImageView blurView;
    static ImageView overlayView;
    static ImageView selectView1;
    static ImageView selectView2;
    static int defaultSize = 150;
    SubsamplingScaleImageView placeholderView1;
    SubsamplingScaleImageView placeholderView2;
    /**
     * textLayer holds the category row filled by the loadCategory methods, and itemRecycler holds
     * the items of a chosen category. Each load replaces the click listeners of both grids.
     */
    TwoWayGridView textLayer;
    TwoWayGridView itemRecycler;
    TextView titleView;
    Toolbar toolBar;
    /**
     * captureLayout is the view drawn into the saved JPEG, so nothing outside it appears in the
     * saved image.
     */
    RelativeLayout captureLayout;
    RelativeLayout backgroundLayout;
    ImageView backgroundBlurLayer;
    FrameLayout stickerLayout;
    LinearLayout unselectCard1,unselectCard2,unselectCard3,unselectCard4;
    LinearLayout selectCard1,selectCard2,selectCard3,selectCard4;
    ImageView slideView1,slideView2,slideView3,slideView4,slideView5,slideView6;
    /**
     * onCreate loads all four animations from the same jump resource.
     */
    Animation slideAnim1,slideAnim2,slideAnim3,fadeAnim;
    RelativeLayout loadingLayout;
    ImageView spinnerView,progressView;
    AdView adView;
    LinearLayout bannerLayout;

    cn.finalteam.galleryfinal.ImageLoader imageLoader;
    cn.finalteam.galleryfinal.ThemeConfig themeConfig;
    cn.finalteam.galleryfinal.FunctionConfig functionConfig;
    cn.finalteam.galleryfinal.CoreConfig galleryConfig;
    Integer requestCode1;
    Integer requestCode2;
    List<cn.finalteam.galleryfinal.model.PhotoInfo> selectedPhotos;
    /**
     * requestCode1 and requestCode2 fill slot one and two. defaultSize (150) is the background
     * pick, which only backgroundCallback acts on.
     */
    cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback photoCallback = new TwoCollageGalleryCallback(this);
    cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback backgroundCallback = new TwoCollageGalleryListener(this);

    /**
     * layoutIds is indexed by the "Position" extra, so it holds one layout for each of the 8
     * thumbnails of TwoCollageGrid.
     */
    public Integer[] layoutIds = {
            R.layout.two_collage_frame1, R.layout.two_collage_frame2, R.layout.two_collage_frame3,
            R.layout.two_collage_frame4, R.layout.two_collage_frame5, R.layout.two_collage_frame6,
            R.layout.two_collage_frame7, R.layout.two_collage_frame8,
    };
    /**
     * The picked photos as the grid handed them on. They are copied to imagePaths, and the slots,
     * the filter and the blur only ever use the copies.
     */
    String[] pathArray;
    /**
     * Two fixed temp paths in a hidden folder: index 0 belongs to slot one and index 1 to slot
     * two. Every editor instance reuses the same two files, so each load overwrites the previous
     * copies. pathArray must have at most two entries, because there is no third temp path.
     */
    String[] imagePaths = new String[]{
            Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG1.jpeg",
            Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG2.jpeg"};
    /**
     * onCreate sets this to true for every Position except 0.
     */
    Boolean firstOptionsMode;
    /**
     * onColorSelected sets this once a picked colour, not a drawable, fills blurView.
     */
    Boolean hasBackgroundColor = false;
    /**
     * The full display height in pixels. dispatchTouchEvent uses it to shift touch y into
     * stickerLayout's coordinates.
     */
    int screenHeight;
    /**
     * These are scratch references reassigned on each loop pass. The lists hold the items
     * themselves.
     */
    CollageItem backgroundCategory,overlayCategory,stickerCategory;
    CollageItem2 currentItem,currentItem1,currentItem2;
    /**
     * Each category list is paired with an item list: backgroundCategories with items,
     * overlayCategories with itemList1, stickerCategories with itemList2. The loadCategory methods
     * and resetPanel clear each pair together.
     */
    private ArrayList<CollageItem> backgroundCategories = new ArrayList<CollageItem>();
    ArrayList<CollageItem2> items = new ArrayList<CollageItem2>();
    private ArrayList<CollageItem> overlayCategories = new ArrayList<CollageItem>();
    ArrayList<CollageItem2> itemList1 = new ArrayList<CollageItem2>();
    private ArrayList<CollageItem> stickerCategories = new ArrayList<CollageItem>();
    ArrayList<CollageItem2> itemList2 = new ArrayList<CollageItem2>();
    /**
     * Stickers in the order they were added. That order decides which overlapping sticker wins
     * focus in dispatchTouchEvent.
     */
    List<StickerView> stickerViews = new ArrayList<>();

    /**
     * Background card: gallery, colour and the two preset sets. Each load replaces the listeners
     * on both grids, so the last card opened decides what taps on them do.
     */
    final void loadCategory1(){
        // Clearing first means reopening the card replaces the categories instead of adding a
        // second copy of each.
        backgroundCategories.clear();
        items.clear();
        for (int i = 0; i < CollageResources.blurResources.length; i++) {
            backgroundCategory = new CollageItem();
            backgroundCategory.setResourceId(CollageResources.blurResources[i]);
            backgroundCategory.setSelected(true);
            // The tag is the index as text, for example "2" for the third resource.
            backgroundCategory.setTag("" + i);
            backgroundCategories.add(backgroundCategory);
        }
        // Each call builds a new adapter over the list just filled.
        textLayer.setAdapter(new CollageAdapter(getApplicationContext(), backgroundCategories));
        textLayer.setOnItemClickListener(new TwoCollageItemClickListener(this));
        itemRecycler.setOnItemClickListener(new TwoCollageItemSelectListener(this));
    }

    /**
     * Overlay card: none and the two overlay sets.
     */
    final void loadCategory2(){
        overlayCategories.clear();
        itemList1.clear();
        // Built the same way as loadCategory1, but over colorResources.
        for (int i = 0; i < CollageResources.colorResources.length; i++) {
            overlayCategory = new CollageItem();
            overlayCategory.setResourceId(CollageResources.colorResources[i]);
            overlayCategory.setSelected(true);
            overlayCategory.setTag("" + i);
            overlayCategories.add(overlayCategory);
        }
        textLayer.setAdapter(new CollageAdapter(getApplicationContext(), overlayCategories));
        textLayer.setOnItemClickListener(new TwoCollageItemClickListener2(this));
        itemRecycler.setOnItemClickListener(new TwoCollageItemSelectListener2(this));
    }

    /**
     * Sticker card: the two sticker sets.
     */
    final void loadCategory3(){
        stickerCategories.clear();
        itemList2.clear();
        // Built the same way again, over textureResources.
        for (int i = 0; i < CollageResources.textureResources.length; i++) {
            stickerCategory = new CollageItem();
            stickerCategory.setResourceId(CollageResources.textureResources[i]);
            stickerCategory.setSelected(true);
            stickerCategory.setTag("" + i);
            stickerCategories.add(stickerCategory);
        }
        textLayer.setAdapter(new CollageAdapter(getApplicationContext(), stickerCategories));
        textLayer.setOnItemClickListener(new TwoCollageTypeSelectListener(this));
        itemRecycler.setOnItemClickListener(new TwoCollageStickerAddListener(this));
    }

    private void bindViews() {
        // Every id must exist in all eight frame layouts. findViewById returns null for a missing
        // id, and the first call on that field would then throw.
        placeholderView1 = (SubsamplingScaleImageView)findViewById(R.id.img_main1);
        placeholderView2 = (SubsamplingScaleImageView)findViewById(R.id.img_main2);
        blurView = (ImageView)findViewById(R.id.img_blur);
        selectView1 = (ImageView)findViewById(R.id.img_main_select1);
        selectView2 = (ImageView)findViewById(R.id.img_main_select2);
        overlayView = (ImageView)findViewById(R.id.Overlay);
        textLayer = (TwoWayGridView)findViewById(R.id.gridviewForBOSTCatagory);
        itemRecycler = (TwoWayGridView)findViewById(R.id.gridviewForBOSTItem);
        captureLayout = (RelativeLayout)findViewById(R.id.rlout_full_img);
        backButton = (ImageView)findViewById(R.id.back);
        selectCard1 = (LinearLayout)findViewById(R.id.card_view_select1);
        selectCard2 = (LinearLayout)findViewById(R.id.card_view_select2);
        selectCard3 = (LinearLayout)findViewById(R.id.card_view_select3);
        selectCard4 = (LinearLayout)findViewById(R.id.card_view_select4);
        unselectCard1 = (LinearLayout)findViewById(R.id.card_view_unselect1);
        unselectCard2 = (LinearLayout)findViewById(R.id.card_view_unselect2);
        unselectCard3 = (LinearLayout)findViewById(R.id.card_view_unselect3);
        unselectCard4 = (LinearLayout)findViewById(R.id.card_view_unselect4);
        backgroundBlurLayer = (ImageView)findViewById(R.id.BackgroundBlurLayer);
        backgroundLayout = (RelativeLayout)findViewById(R.id.rlout_background);
        stickerLayout = (FrameLayout)findViewById(R.id.StickerLayout);
        loadingLayout = (RelativeLayout)findViewById(R.id.processLout);
        spinnerView = (ImageView)findViewById(R.id.bigGear);
        progressView = (ImageView)findViewById(R.id.smallGear);
        bannerLayout = (LinearLayout)findViewById(R.id.BannerAd);
        slideView1 = (ImageView)findViewById(R.id.ImageWithoutTextSticker);
        slideView2 = (ImageView)findViewById(R.id.ImageWithoutTextOverlay);
        slideView3 = (ImageView)findViewById(R.id.ImageWithTextBackground);
        slideView4 = (ImageView)findViewById(R.id.ImageWithoutTextBackground);
        slideView5 = (ImageView)findViewById(R.id.ImageWithTextOverlay);
        slideView6 = (ImageView)findViewById(R.id.ImageWithTextSticker);
    }

    final void showContent(){

    }

    /**
     * Called before a capture and before a new sticker is added, so that no sticker keeps focus.
     */
    final void clearStickerFocus(){
        // Only the focusable flag changes. The stickers stay attached and in the list.
        for (StickerView view : stickerViews){
            view.setFocusable(false);
        }
    }

    /**
     * slot is 0 or 1. Each call turns that slot by a quarter.
     */
    final void rotateView(int slot) {
        SubsamplingScaleImageView[] views = new SubsamplingScaleImageView[]{placeholderView1, placeholderView2};
        SubsamplingScaleImageView view = views[slot];
        // Orientation steps through 0, 90, 180 and 270, and the modulo wraps 270 + 90 back to 0.
        view.setOrientation((view.getOrientation() + 90) % 360);
    }

    /**
     * Saves into the PIPCollage folder on external storage, named by the time to the second. A
     * missing folder is created. If writing fails, the exception is printed and a toast says so.
     */
    private void saveCollage(){
        // Runs before the capture so that no sticker is drawn in its focused state.
        clearStickerFocus();
        try {
            Bitmap bitmap = getViewBitmap(captureLayout);
            // Names have one-second resolution, so two saves within the same second write the same
            // path, and the later one replaces the earlier file.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String path = Environment.getExternalStorageDirectory() + "/PIPCollage/" + dateFormat.format(new Date()) + ".jpeg";
            new File(path).getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(path);
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            File file = new File(path);
            // The media scanner broadcast makes the new file show up in gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            sendBroadcast(intent);
            Toast.makeText(getApplicationContext(), "Image Saved in " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
            // The share screen starts before finish, so it takes this editor's place when the
            // editor closes.
            Intent share = new Intent(getApplicationContext(), ShareActivitySingle.class);
            share.putExtra("ImagePath", path);
            startActivity(share);
            finish();
            // isAdLoaded stays false until the load started in MainActivity completes, so a save
            // made before then shows no ad.
            if(AdManager.interstitialAd != null && AdManager.interstitialAd.isAdLoaded()){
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
     * The bitmap takes the view's current size, so the view must already be laid out.
     */
    public Bitmap getViewBitmap(View view) {
        // createBitmap throws IllegalArgumentException when the width or height is 0, which is the
        // case before layout.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        // Wrapping the bitmap in a BitmapDrawable and calling getBitmap returns the same bitmap
        // that was just drawn.
        return new BitmapDrawable(getResources(), bitmap).getBitmap();
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /**
     * The drawable is cleared so the colour shows.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        blurView.setImageDrawable(null);
        blurView.setBackgroundColor(color);
        hasBackgroundColor = true;
    }

    /**
     * The order of the entries fixes the index passed to the click listener: 0 Edit, 1 Change, 2
     * background, 3 Delete, 4 Rotate.
     */
    public void showFirstOptionsDialog(int slot){
        List<String> options = new ArrayList<String>();
        options.add("Edit");
        options.add("Change");
        options.add("Set as dslerrrrr background");
        options.add("Delete");
        options.add("Rotate");
        CharSequence[] array = options.toArray(new String[options.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Option");
        // The slot is passed on, so the chosen entry acts on that slot's photo.
        builder.setItems(array, new TwoCollageMenuWithFilterClick(this, slot));
        builder.create().show();
    }

    /**
     * Without the background entry, so Delete is index 2 and Rotate index 3 here.
     */
    public void showSecondOptionsDialog(int slot){
        List<String> options = new ArrayList<String>();
        options.add("Edit");
        options.add("Change");
        options.add("Delete");
        options.add("Rotate");
        CharSequence[] array = options.toArray(new String[options.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Option");
        builder.setItems(array, new TwoCollageMenuClick(this, slot));
        builder.create().show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only ACTION_DOWN can pick a sticker. Moves and ups reach super unchanged.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // x is not shifted, so hits match only when stickerLayout starts at the left edge. For
            // y, on a 1920 px screen with a 1000 px layout the shift is 960 - 500 = 460, so a
            // touch at 600 becomes 140.
            int x = (int)motionEvent.getX();
            // shift the touch point into the vertically centered sticker layout
            int y = (int)motionEvent.getY() - (screenHeight/2 - stickerLayout.getHeight()/2);
            // The last matching sticker in list order ends up focusable and in front.
            for (StickerView view : stickerViews){
                if (view.getContentRect().contains(x,y)){
                    clearStickerFocus();
                    view.setFocusable(true);
                    view.bringToFront();
                }
            }
        }
        // The event always goes on to super, so the sticker and the views below still receive it
        // after focus is chosen.
        return super.dispatchTouchEvent(motionEvent);
    }

    public void openTextEditor(){
        Intent i = new Intent(getApplicationContext(), TextFormatActivity.class);
        // Request code 1 must match the text-sticker branch in onActivityResult.
        startActivityForResult(i,1);
        // This applies to the transition just started, so it must follow the
        // startActivityForResult call.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results of every request code change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            clearStickerFocus();
            // The "Bitmap" extra holds encoded image bytes. If they don't decode, no sticker is
            // added.
            byte[] byteArray = data.getByteArrayExtra("Bitmap");
            // TextFormatActivity always puts this extra when it returns RESULT_OK, so byteArray is
            // non-null on this branch.
            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            if (bitmap != null) {
                StickerView stickerView = new StickerView(getApplicationContext());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
                params.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
                stickerLayout.addView(stickerView, params);
                // The image is set after the view is attached to stickerLayout.
                stickerView.setWaterMark(bitmap);
                // touch focus and clearStickerFocus only walk stickerViews
                stickerViews.add(stickerView);
                stickerView.setOnStickerDeleteListener(new TwoCollageImageRemovedCallback(this));
            }
            // The tool panel is reset by onResume, which follows this result.
        } else if (requestCode == 10 || requestCode == 11) {
            // The filter dialogs send 10 for the first slot and 11 for the second. The filtered
            // file is copied over that slot's temp copy, and the slot reloads from it.
            int slot = requestCode - 10;
            // Only the path of the ImageUri extra is used, so it must be a file Uri.
            File from = new File(Uri.parse(data.getStringExtra("ImageUri")).getPath());
            try {
                FileUtils.copyFile(from, new File(imagePaths[slot]));
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                // Returning here leaves the slot showing its previous image.
                return;
            }
            // For example, request code 11 gives slot 1, so placeholderView2 reloads from
            // IMG2.jpeg.
            SubsamplingScaleImageView[] views = new SubsamplingScaleImageView[]{placeholderView1, placeholderView2};
            views[slot].setImage(ImageSource.uri(imagePaths[slot]));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Position must be 0 to 7; a missing extra falls back to 0.
        setContentView(layoutIds[getIntent().getIntExtra("Position",0)]);

        // Every frame layout must contain tool_bar. getSupportActionBar returns non-null only
        // after setSupportActionBar.
        toolBar = (Toolbar) findViewById(R.id.tool_bar);
        toolBar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle("Photo Collage");

        bindViews();
        setClickListeners();
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        // The banner is created here and released in onDestroy.
        adView = new AdView(getApplicationContext(), getResources().getString(R.string.ad_banner), AdSize.BANNER_HEIGHT_50);
        bannerLayout.addView(adView);
        // The Path extra must hold one or two paths, because ImageLoadTask indexes both slot
        // arrays and imagePaths by its positions.
        pathArray = getIntent().getStringArrayExtra("Path");
        backgroundBlurLayer.setImageResource(CollageResources.blurBackground);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // heightPixels gives the display height in pixels.
        screenHeight = displayMetrics.heightPixels;
        backgroundBlurLayer.setOnClickListener(new TwoCollageResetListener(this));

        // The first layout has no background and no "Set as background" option, as in the
        // three-photo frame.
        if (getIntent().getIntExtra("Position",0) == 0) {
            backgroundLayout.setVisibility(View.GONE);
        }
        firstOptionsMode = getIntent().getIntExtra("Position",0) != 0;

        // Started after bindViews and after pathArray is read, because the task uses both.
        new ImageLoadTask().execute();
        requestCode1 = 1000;
        requestCode2 = 2000;
        selectedPhotos = new ArrayList<>();
        // All selected cards start hidden, and resetPanel repeats this on the resume that follows.
        selectCard1.setVisibility(View.GONE);
        selectCard2.setVisibility(View.GONE);
        selectCard3.setVisibility(View.GONE);
        selectCard4.setVisibility(View.GONE);

        // The theme and function configs are built once here and kept in fields.
        cn.finalteam.galleryfinal.ThemeConfig.Builder themeBuilder = new cn.finalteam.galleryfinal.ThemeConfig.Builder();
        themeBuilder.a(getApplicationContext().getResources().getDrawable(R.drawable.background_image));
        themeBuilder.b(getApplicationContext().getResources().getDrawable(R.drawable.background_image));
        themeBuilder.g(R.color.transpent);
        themeBuilder.b(R.color.transpent);
        themeBuilder.f(R.color.transpent);
        themeBuilder.g(R.color.white);
        themeBuilder.e(R.color.transpent);
        themeBuilder.a(Color.BLACK);
        themeConfig = themeBuilder.build();
        // BackgroundOptions fills the ImageLoader field.
        imageLoader = new BackgroundOptions();
        cn.finalteam.galleryfinal.FunctionConfig.Builder functionBuilder = new cn.finalteam.galleryfinal.FunctionConfig.Builder();
        functionBuilder.b(true);
        functionBuilder.d(true);
        functionBuilder.c(true);
        functionBuilder.f(true);
        functionBuilder.e(true);
        functionBuilder.a(false);
        functionBuilder.h(false);
        functionBuilder.g(false);
        functionConfig = functionBuilder.build();
        slideAnim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        slideAnim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        slideAnim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        fadeAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);

        selectView1.setOnClickListener(new TwoGalleryClickListener(this));
        selectView2.setOnClickListener(new TwoCollagePickListener(this));
        // Each slot gets its own detector, so long presses are told apart per slot.
        GestureDetector gestureDetector1 = new GestureDetector(this, new TwoLongPressListenerA(this));
        GestureDetector gestureDetector2 = new GestureDetector(this, new TwoLongPressListenerB(this));
        placeholderView1.setOnTouchListener(new TwoTouchListenerA(this, gestureDetector1));
        placeholderView2.setOnTouchListener(new TwoTouchListenerB(this, gestureDetector2));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item in this menu leads to saveCollage through onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item goes to the default handling below.
        if (item.getItemId() == R.id.save){
            saveCollage();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // If the confirmation dialog cannot be built, the activity finishes directly.
        try{
            // dialog type 3 is the warning style
            SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            dialog.setTitleText("Are you sure?");
            dialog.setContentText("Won't be able to recover this file!");
            dialog.setConfirmText("Save");
            // Confirm leads to a save and cancel leads to exit, and each listener gets this
            // activity.
            dialog.setConfirmClickListener(new SaveCollageListener(this));
            dialog.setCancelText("Exit");
            dialog.setCancelClickListener(new TwoCollageExitDialogListener(this));
            dialog.show();
        }catch(Exception e){
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // adView is null if onCreate stopped before creating it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        resetPanel();
        super.onPause();
    }

    @Override
    protected void onResume() {
        resetPanel();
        super.onResume();
    }

    /**
     * The tool panel and item lists are reset on every pause and resume, so returning from the
     * text editor or a picker starts from the unselected card row.
     */
    private void resetPanel() {
        unselectCard1.setVisibility(View.VISIBLE);
        unselectCard2.setVisibility(View.VISIBLE);
        unselectCard3.setVisibility(View.VISIBLE);
        unselectCard4.setVisibility(View.VISIBLE);
        selectCard1.setVisibility(View.GONE);
        selectCard2.setVisibility(View.GONE);
        selectCard3.setVisibility(View.GONE);
        selectCard4.setVisibility(View.GONE);
        backgroundCategories.clear();
        items.clear();
        overlayCategories.clear();
        itemList1.clear();
        stickerCategories.clear();
        itemList2.clear();
        // Hiding both grids and backButton leaves only the card row of the panel.
        itemRecycler.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        textLayer.setVisibility(View.GONE);
    }

    /**
     * Copies the picked photos to the temp files off the UI thread, then shows the copies. A slot
     * with no photo keeps its placeholder.
     */
    public class ImageLoadTask extends AsyncTask<Void, Void, Void> {
        final TwoCollageFrame outer = TwoCollageFrame.this;
        /**
         * These arrays are filled when the task object is created, so bindViews must have run
         * before new ImageLoadTask().
         */
        SubsamplingScaleImageView[] views = new SubsamplingScaleImageView[]{placeholderView1, placeholderView2};
        ImageView[] selects = new ImageView[]{selectView1, selectView2};

        @Override
        protected Void doInBackground(Void... voids) {
            // Works on a worker thread and touches only files. All view changes wait for
            // onPostExecute.
            for (int i = 0; i < pathArray.length; i++) {
                try {
                    FileUtils.copyFile(new File(pathArray[i]), new File(imagePaths[i]));
                } catch (IOException e) {
                    e.printStackTrace();
                    // no older photo shows in its place
                    new File(imagePaths[i]).delete();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread after all copies finish. Slots past pathArray.length are left
            // alone, so with one path the second slot keeps its select icon.
            for (int i = 0; i < pathArray.length; i++) {
                views[i].setImage(ImageSource.uri(imagePaths[i]));
                views[i].setVisibility(View.VISIBLE);
                // The select icon is hidden once the slot shows a photo, so the slot's touch
                // listener takes over.
                selects[i].setVisibility(View.GONE);
                // Only the last loaded slot ends the loading state.
                if (i == pathArray.length - 1) {
                    views[i].setOnImageEventListener(new TwoCollageImageLoadListener(this));
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the overlay stays up for the whole
            // copy.
            loadingLayout.setVisibility(View.VISIBLE);
            // The two gears spin in opposite directions from separate animation resources.
            spinnerView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise));
            progressView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_anticlockwise));
        }
    }
}
