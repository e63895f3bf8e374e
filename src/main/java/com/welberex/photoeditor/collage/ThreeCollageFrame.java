/*
 * Runs a three-photo collage editor screen. The "Position" extra picks one of eight frame layouts,
 * and the "Path" extra lists the photos, which a background task copies into three fixed temp
 * files before showing them in the frames. Later picks arrive through onActivityResult, which
 * replaces a frame's temp file, sets the background image or turns a returned text bitmap into a
 * sticker. The stickers list is shared by touch dispatch, focus clearing and saving: a touch
 * focuses the sticker under it, and saving first clears every sticker's focus. onCreate must set
 * the content view before findViews, and findViews must run before the load task and listeners
 * read the view fields.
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
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
 * Implementing ColorPickerDialogListener lets a color picker dialog report back through
 * onColorSelected and onDialogDismissed.
 */
public class ThreeCollageFrame extends AppCompatActivity implements ColorPickerDialogListener{
    /**
     * Static view fields are shared by every instance of this activity, and each findViews call
     * replaces them with the newest instance's views.
     */
    static ImageView backButton;
    static ImageView blurView;
    static ImageView mainSelect1;
    static ImageView mainSelect2;
    static ImageView mainSelect3;
    static ImageView overlay;
    static int defaultSize = 150;
    LinearLayout selectCard1;
    LinearLayout selectCard2;
    LinearLayout selectCard3;
    LinearLayout selectCard4;
    LinearLayout unselectCard1;
    LinearLayout unselectCard2;
    LinearLayout unselectCard3;
    LinearLayout unselectCard4;
    ImageView backgroundBlurLayer;
    Boolean isTemplateSelected;
    TwoWayGridView categoryGrid;
    TwoWayGridView itemGrid;
    Integer firstCode;
    Integer secondCode;
    Integer thirdCode;
    List<cn.finalteam.galleryfinal.model.PhotoInfo> photoList;
    String[] imagePaths;
    cn.finalteam.galleryfinal.CoreConfig galleryConfig;
    cn.finalteam.galleryfinal.ImageLoader imageLoader;
    CollageOptions collageOptions;
    cn.finalteam.galleryfinal.ThemeConfig themeConfig;
    cn.finalteam.galleryfinal.FunctionConfig functionConfig;
    RelativeLayout backgroundLayout;
    FrameLayout stickerLayout;
    FrameLayout textLayout;
    AdView adView;
    LinearLayout bannerAdLayout;
    SubsamplingScaleImageView mainImage1;
    ImageView imageWithoutTextSticker;
    SubsamplingScaleImageView mainImage2;
    ImageView imageWithTextSticker;
    SubsamplingScaleImageView mainImage3;
    ImageView imageWithoutTextBackground;
    RelativeLayout fullImageLayout;
    ImageView imageWithTextBackground;
    ImageView imageWithoutTextOverlay;
    ImageView imageWithTextOverlay;
    CollageItem firstItem;
    Animation jumpAnimation3;
    CollageItem secondItem;
    Animation jumpAnimation4;
    CollageItem thirdItem;
    Animation jumpAnimation1;
    CollageItem2 collageItem;
    Animation jumpAnimation2;
    CollageItem2 currentItem;
    CollageItem2 currentFilterItem;
    int screenHeight;
    TextView titleText;
    Toolbar toolBar;
    RelativeLayout processLayout;
    ImageView bigGear;
    ImageView smallGear;

    /**
     * Indexed by the "Position" extra in onCreate, so a value outside 0 to 7 throws when the
     * layout is chosen.
     */
    public Integer[] templateLayouts = new Integer[]{
            R.layout.three_collage_frame1,
            R.layout.three_collage_frame2,
            R.layout.three_collage_frame3,
            R.layout.three_collage_frame4,
            R.layout.three_collage_frame5,
            R.layout.three_collage_frame6,
            R.layout.three_collage_frame7,
            R.layout.three_collage_frame8};
    /**
     * onColorSelected stores the picked color here and sets hasBackground to true alongside it.
     */
    int backgroundColor = 0;
    Boolean hasBackground = false;
    Boolean isSaving = false;
    private ArrayList<CollageItem> firstCategoryItems = new ArrayList();
    ArrayList<CollageItem2> firstCategories = new ArrayList();
    private ArrayList<CollageItem> secondCategoryItems = new ArrayList();
    ArrayList<CollageItem2> secondCategories = new ArrayList();
    private ArrayList<CollageItem> thirdCategoryItems = new ArrayList();
    ArrayList<CollageItem2> thirdCategories = new ArrayList();
    /**
     * One temp file per frame, with index i matching mainImage i+1. The initial load and each
     * later replacement copy over the same file, so each new pick overwrites the previous copy.
     */
    String[] savedImagePaths = new String[]{
            Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG1.jpeg",
            Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG2.jpeg",
            Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG3.jpeg"};
    /**
     * Holds every text sticker added in onActivityResult, in insertion order; dispatchTouchEvent
     * walks it in this order.
     */
    List<StickerView> stickers=new ArrayList<StickerView>();

    /**
     * Both gallery callbacks are created before onCreate runs, when every view field is still
     * null.
     */
    public ThreeCollageFrame(){
        this.photoListener = new ThreeCollageImageCallback(this);
        this.loadCallback = new ThreeCollageLoadCallback(this);
    }

    /**
     * nav selects frame 0, 1 or 2, and any other value throws ArrayIndexOutOfBoundsException. Each
     * call adds 90 degrees and wraps, so 270 becomes (270 + 90) % 360 = 0.
     */
    final void rotateImage(int nav) {
        SubsamplingScaleImageView[] array = new SubsamplingScaleImageView[]{this.mainImage1, this.mainImage2, this.mainImage3};
        SubsamplingScaleImageView ivImage = array[nav];
        int rotation = (ivImage.getOrientation() + 90) % 360;
        ivImage.setOrientation(rotation);
    }

    /**
     * Each bottom card gets its own handler, but selectCard4 gets none here. onCreate later
     * replaces the back button handler set on the first line, since a view keeps only its last
     * click listener.
     */
    private void bindClickListeners() {
        this.backButton.setOnClickListener(new ThreeCollageToolClickListener2(this));
        this.selectCard1.setOnClickListener(new ThreeCollageBackClickListener(this));
        this.selectCard2.setOnClickListener(new ThreeCollageModeClickListener(this));
        this.selectCard3.setOnClickListener(new ThreeCollageAltModeClickListener(this));
        this.unselectCard1.setOnClickListener(new ThreeCollageLayoutClickListener(this));
        this.unselectCard2.setOnClickListener(new ThreeCollageSwitchClickListener(this));
        this.unselectCard3.setOnClickListener(new ThreeCollageToggleListener(this));
        this.unselectCard4.setOnClickListener(new ThreeCollageAnimateListener(this));
    }

    /**
     * Rebuilds the category grid from CollageResources.firstCategoryImages and tags each item with
     * its index as a string ("0", "1", ...). It also swaps in this category's click handlers for
     * both grids, so whichever load method ran last decides what a grid tap does. firstCategories
     * is emptied here but not refilled.
     */
    final void loadFirstCategory() {
        this.firstCategoryItems.clear();
        this.firstCategories.clear();
        for (int i = 0; i < CollageResources.firstCategoryImages.length; i++) {
            this.firstItem = new CollageItem();
            this.firstItem.setImageResource(CollageResources.firstCategoryImages[i]);
            this.firstItem.setChecked(Boolean.valueOf(true));
            this.firstItem.setTag("" + i);
            this.firstCategoryItems.add(this.firstItem);
        }
        this.categoryGrid.setAdapter(new CollageAdapter(getApplicationContext(), this.firstCategoryItems));
        this.categoryGrid.setOnItemClickListener(new ThreeCollageItemClickListener2(this));
        this.itemGrid.setOnItemClickListener(new ThreeCollageItemClickListener3(this));
    }

    /**
     * Follows the pattern of loadFirstCategory, using the second resource array and its own pair
     * of grid handlers.
     */
    final void loadSecondCategory() {
        this.secondCategoryItems.clear();
        this.secondCategories.clear();
        for (int i = 0; i < CollageResources.secondCategoryImages.length; i++) {
            this.secondItem = new CollageItem();
            this.secondItem.setImageResource(CollageResources.secondCategoryImages[i]);
            this.secondItem.setChecked(Boolean.valueOf(true));
            this.secondItem.setTag("" + i);
            this.secondCategoryItems.add(this.secondItem);
        }
        this.categoryGrid.setAdapter(new CollageAdapter(getApplicationContext(), this.secondCategoryItems));
        this.categoryGrid.setOnItemClickListener(new ThreeCollageStickerItemListener(this));
        this.itemGrid.setOnItemClickListener(new ThreeCollageSelectItemListener(this));
    }

    /**
     * Follows the pattern of loadFirstCategory, using the third resource array and its own pair of
     * grid handlers.
     */
    final void loadThirdCategory() {
        this.thirdCategoryItems.clear();
        this.thirdCategories.clear();
        for (int i = 0; i < CollageResources.thirdCategoryImages.length; i++) {
            this.thirdItem = new CollageItem();
            this.thirdItem.setImageResource(CollageResources.thirdCategoryImages[i]);
            this.thirdItem.setChecked(Boolean.valueOf(true));
            this.thirdItem.setTag("" + i);
            this.thirdCategoryItems.add(this.thirdItem);
        }
        this.categoryGrid.setAdapter(new CollageAdapter(getApplicationContext(), this.thirdCategoryItems));
        this.categoryGrid.setOnItemClickListener(new ThreeCollageFilterItemListener(this));
        this.itemGrid.setOnItemClickListener(new ThreeCollageItemClickListener(this));
    }

    /**
     * Must run after setContentView, because every id is looked up in the chosen template layout;
     * an id absent from that layout leaves its field null.
     */
    private void findViews() {
        this.mainImage1 = (SubsamplingScaleImageView) findViewById(R.id.img_main1);
        this.mainImage2 = (SubsamplingScaleImageView) findViewById(R.id.img_main2);
        this.mainImage3 = (SubsamplingScaleImageView) findViewById(R.id.img_main3);
        blurView = (ImageView) findViewById(R.id.img_blur);
        mainSelect1 = (ImageView) findViewById(R.id.img_main_select1);
        mainSelect2 = (ImageView) findViewById(R.id.img_main_select2);
        mainSelect3 = (ImageView) findViewById(R.id.img_main_select3);
        overlay = (ImageView) findViewById(R.id.Overlay);
        this.categoryGrid = (TwoWayGridView) findViewById(R.id.gridviewForBOSTCatagory);
        this.itemGrid = (TwoWayGridView) findViewById(R.id.gridviewForBOSTItem);
        backButton = (ImageView) findViewById(R.id.back);
        this.fullImageLayout = (RelativeLayout) findViewById(R.id.rlout_full_img);
        this.selectCard1 = (LinearLayout) findViewById(R.id.card_view_select1);
        this.selectCard2 = (LinearLayout) findViewById(R.id.card_view_select2);
        this.selectCard3 = (LinearLayout) findViewById(R.id.card_view_select3);
        this.selectCard4 = (LinearLayout) findViewById(R.id.card_view_select4);
        this.unselectCard1 = (LinearLayout) findViewById(R.id.card_view_unselect1);
        this.unselectCard2 = (LinearLayout) findViewById(R.id.card_view_unselect2);
        this.unselectCard3 = (LinearLayout) findViewById(R.id.card_view_unselect3);
        this.unselectCard4 = (LinearLayout) findViewById(R.id.card_view_unselect4);
        this.backgroundLayout = (RelativeLayout) findViewById(R.id.rlout_background);
        this.backgroundBlurLayer = (ImageView) findViewById(R.id.BackgroundBlurLayer);
        this.textLayout = (FrameLayout) findViewById(R.id.TextLayout);
        this.stickerLayout = (FrameLayout) findViewById(R.id.StickerLayout);
        this.processLayout = (RelativeLayout) findViewById(R.id.processLout);
        this.bigGear = (ImageView) findViewById(R.id.bigGear);
        this.smallGear = (ImageView) findViewById(R.id.smallGear);
        this.bannerAdLayout = (LinearLayout) findViewById(R.id.BannerAd);
        this.imageWithoutTextSticker = (ImageView) findViewById(R.id.ImageWithoutTextSticker);
        this.imageWithTextSticker = (ImageView) findViewById(R.id.ImageWithTextSticker);
        this.imageWithoutTextBackground = (ImageView) findViewById(R.id.ImageWithoutTextBackground);
        this.imageWithTextBackground = (ImageView) findViewById(R.id.ImageWithTextBackground);
        this.imageWithoutTextOverlay = (ImageView) findViewById(R.id.ImageWithoutTextOverlay);
        this.imageWithTextOverlay = (ImageView) findViewById(R.id.ImageWithTextOverlay);
    }

    final void reserved() {
    }

    /**
     * Drops focus from every sticker. dispatchTouchEvent then refocuses the touched one, and
     * saveCollage calls this before capturing the layout.
     */
    final void clearStickerFocus(){
        for(StickerView stickerView:stickers){
            stickerView.setFocusable(false);
        }
    }
    /**
     * Draws fullImageLayout into a bitmap and writes it as a full-quality JPEG under PIPCollage.
     * It then asks the media scanner to index the file, opens the share screen with the path in
     * "ImagePath" and finishes; the interstitial ad, if loaded, is shown after that.
     */
    private void saveCollage() {
        clearStickerFocus();
        try {
            Bitmap bitmap = captureView(fullImageLayout);
            Date date = new Date();
            SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String time=format.format(date);
            // The name has second resolution, so two saves within the same second write to the
            // same file. A missing PIPCollage folder is created first; if the file still can't be
            // written, the user is told below.
            String path=Environment.getExternalStorageDirectory()+"/PIPCollage/"+time+".jpeg";
            new File(path).getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            File imageFile=new File(path);
            // The broadcast makes the new file visible to gallery apps without waiting for a full
            // media rescan.
            Intent intent=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(imageFile));
            sendBroadcast(intent);
            Toast.makeText(getApplicationContext(), "Image Saved in "+imageFile.getAbsolutePath(),Toast.LENGTH_LONG).show();
            Intent intent1 = new Intent(getApplicationContext(), ShareActivitySingle.class);
            intent1.putExtra("ImagePath", path);
            startActivity(intent1);
            finish();

            if(AdManager.interstitialAd!=null&&AdManager.interstitialAd.isAdLoaded()){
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
     * Renders v at its current size into a new ARGB_8888 bitmap at four bytes per pixel, so a
     * 1080x1080 layout needs about 4.7 MB. createBitmap throws if v has not been laid out and has
     * zero width or height. Wrapping the bitmap in a BitmapDrawable and reading it back returns
     * the same bitmap.
     */
    public Bitmap captureView(View v){
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.draw(c);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bmp);
        Bitmap bitmap = drawable.getBitmap();
        return bitmap;
    }
    @Override
    public void onDialogDismissed(int color) {

    }

    /**
     * The dialog id is ignored. Clearing the image drawable first lets the solid color show
     * instead of a previously chosen background image.
     */
    @Override
    public void onColorSelected(int id, int color) {
        this.blurView.setImageDrawable(null);
        this.blurView.setBackgroundColor(color);
        this.backgroundColor = color;
        this.hasBackground = true;
    }

    /**
     * n identifies the frame. The listener receives the tapped row's position, so the order of
     * these five entries is what it maps to actions; here "Rotate" sits at position 4.
     */
    public void showEditBackgroundDialog(final int n) {
        ArrayList<String> list = new ArrayList<>();
        list.add("Edit");
        list.add("Change");
        list.add("Set as dslerrrrr background");
        list.add("Delete");
        list.add("Rotate");
        CharSequence[] array = list.toArray(new String[list.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Option");
        builder.setItems(array, new ThreeCollageShowOptionsListener(this, n));
        builder.create().show();
    }

    /**
     * Uses the same list without the background entry, so positions after "Change" shift down by
     * one: Delete is 2 and Rotate is 3. Its own listener class must follow this order.
     */
    public void showEditDialog(final int n) {
        ArrayList<String> list = new ArrayList<>();
        list.add("Edit");
        list.add("Change");
        list.add("Delete");
        list.add("Rotate");
        CharSequence[] array = list.toArray(new String[list.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Option");
        builder.setItems(array, new ThreeCollageDialogOptionListener(this, n));
        builder.create().show();
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        // Only ACTION_DOWN selects a sticker, and every event still reaches super so normal touch
        // handling continues.
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            int x= (int) event.getX();
            int y= (int) event.getY();
            // Shift the touch point into the vertically centered sticker layout
            int ty=y-(screenHeight/2-stickerLayout.getHeight()/2);
            // When hit rectangles overlap, each hit sticker clears the others and takes focus in
            // turn, so the last hit in list order ends up focused and on top.
            for(StickerView stickerView:stickers){
                if(stickerView.getContentRect().contains(x,ty)){
                    clearStickerFocus();
                    stickerView.setFocusable(true);
                    stickerView.bringToFront();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
    /**
     * Request code 1 routes the returned text bitmap to the sticker branch of onActivityResult.
     */
    public void openTextFormat(){
        Intent intent=new Intent(getApplicationContext(),TextFormatActivity.class);
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK (-1) is ignored. Request 1 makes a sticker, 11 to 13
        // replace frames 1 to 3 and 10 sets the background image; any other code does nothing.
        if (resultCode != -1) {
            return;
        }if(requestCode==1){
            if (resultCode != -1) {
                return;
            }
                clearStickerFocus();
                byte[] byteArray=data.getByteArrayExtra("Bitmap");
                // decodeByteArray returns null for undecodable bytes. In that case no sticker is
                // added, but the panel reset below still runs.
                Bitmap bitmap= BitmapFactory.decodeByteArray(byteArray,0,byteArray.length);
                if(bitmap!=null){
                    StickerView stickerView=new StickerView(getApplicationContext());
                    RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                    params.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.StickerLayout);
                    params.addRule(RelativeLayout.ALIGN_TOP,R.id.StickerLayout);
                    stickerLayout.addView(stickerView, params);
                    stickerView.setWaterMark(bitmap);
                    // Registering the sticker in stickers lets touch focus and saving reach it;
                    // its delete listener receives this activity.
                    stickers.add(stickerView);
                    stickerView.setOnStickerDeleteListener(new ThreeStickerRemoveListener(this));
                }

                // Collapses the tool panel the same way onPause and onResume do, where 0 is
                // View.VISIBLE and 8 is View.GONE.
                this.unselectCard1.setVisibility(0);
                this.unselectCard2.setVisibility(0);
                this.unselectCard3.setVisibility(0);
                this.unselectCard4.setVisibility(0);
                this.firstCategories.clear();
                this.firstCategoryItems.clear();
                this.secondCategories.clear();
                this.secondCategoryItems.clear();
                this.thirdCategories.clear();
                this.thirdCategoryItems.clear();
                this.itemGrid.setVisibility(8);
                backButton.setVisibility(8);
                this.categoryGrid.setVisibility(8);
        }
        else if(requestCode!=10) {
            if (requestCode == 11) {
                if (resultCode != -1) {
                    return;
                }
                // Reads the picked file by the Uri's path and copies it over frame 1's temp file
                // before the frame reloads from it. If the copy fails, a toast shows and the view
                // keeps its current image.
                String path = Uri.parse(data.getStringExtra("ImageUri")).getPath();
                File file = new File(path);
                String toPath = this.savedImagePaths[0];
                File to = new File(toPath);
                try {
                    FileUtils.copyFile(file, to);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                mainImage1.setImage(ImageSource.uri(savedImagePaths[0]));
                return;
            }
            if (requestCode == 12) {
                if (resultCode != -1) {
                    return;
                }
                String path = Uri.parse(data.getStringExtra("ImageUri")).getPath();
                File file = new File(path);
                String toPath = this.savedImagePaths[1];
                File to = new File(toPath);
                try {
                    FileUtils.copyFile(file, to);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                mainImage2.setImage(ImageSource.uri(savedImagePaths[1]));
                return;
            }
            if (requestCode == 13){
                if(resultCode!=-1){
                    return;
                }
                String path = Uri.parse(data.getStringExtra("ImageUri")).getPath();
                File file = new File(path);
                String toPath = this.savedImagePaths[2];
                File to = new File(toPath);
                try {
                    FileUtils.copyFile(file, to);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                mainImage3.setImage(ImageSource.uri(savedImagePaths[2]));
            }
        }else {
            // Clearing the drawable first resets the ImageView's stored Uri, so setImageURI
            // reloads even when the same Uri is picked again.
            if(resultCode==-1){
                Uri imageUri=Uri.parse(data.getStringExtra("ImageUri"));
                blurView.setImageDrawable(null);
                blurView.setImageURI(imageUri);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While isSaving is true, back does nothing. Otherwise a warning dialog offers Save or
        // Exit through its two listeners, and if building or showing it throws, the activity
        // finishes.
        if(isSaving){
            return;
        }
        try {
            SweetAlertDialog sweetAlertDialog=new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            sweetAlertDialog.setTitleText("Are you sure?");
            sweetAlertDialog.setContentText("Won't be able to recover this file!");
            sweetAlertDialog.setConfirmText("Save");
            sweetAlertDialog.setConfirmClickListener(new ThreeSaveImageDialogListener(this));
            sweetAlertDialog.setCancelText("Exit");
            sweetAlertDialog.setCancelClickListener(new ThreeDialogFinishListener(this));
            sweetAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // requestWindowFeature(1), Window.FEATURE_NO_TITLE, must be called before any content is
        // set; flag 1024 is FLAG_FULLSCREEN.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        super.onCreate(bundle);
        // Position picks the template. A Position of 0 also hides the background layout and leaves
        // isTemplateSelected false below.
        setContentView(this.templateLayouts[getIntent().getIntExtra("Position", 0)]);
        this.toolBar = (Toolbar) findViewById(R.id.tool_bar);
        this.toolBar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(this.toolBar);
        getSupportActionBar().setTitle("Photo Collage");
        findViews();
        bindClickListeners();
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        this.adView = new AdView(getApplicationContext(), getResources().getString(R.string.ad_banner), AdSize.BANNER_HEIGHT_50);
        this.bannerAdLayout.addView((View) this.adView);
        // Read before ImageLoadTask starts, since both its background and UI steps use imagePaths.
        this.imagePaths = this.getIntent().getStringArrayExtra("Path");
        this.backgroundBlurLayer = (ImageView) this.findViewById(R.id.BackgroundBlurLayer);
        this.backgroundBlurLayer.setImageResource(CollageResources.blurBackground);
        DisplayMetrics displayMetrics= new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Full display height, which dispatchTouchEvent uses to find the vertically centred
        // sticker layout.
        this.screenHeight=(int) displayMetrics.heightPixels;
        this.backgroundBlurLayer.setOnClickListener(new ThreeCollageRefreshListener(this));
        if (this.getIntent().getIntExtra("Position", 0) == 0) {
            this.backgroundLayout.setVisibility(8);
        }
        Boolean isTemplateSelected;
        if (this.getIntent().getIntExtra("Position", 0) == 0) {
            isTemplateSelected = false;
        } else {
            isTemplateSelected = true;
        }
        this.isTemplateSelected = isTemplateSelected;
        // Started after findViews because the task's constructor captures the frame and
        // placeholder views.
        new ImageLoadTask().execute();
        this.firstCode = 1000;
        this.secondCode = 2000;
        this.thirdCode = 3000;
        this.photoList = new ArrayList();
        this.photoList.clear();
        this.selectCard1.setVisibility(View.GONE);
        this.selectCard2.setVisibility(View.GONE);
        this.selectCard3.setVisibility(View.GONE);
        this.selectCard4.setVisibility(View.GONE);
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
        this.imageLoader = new BackgroundOptions();
        this.collageOptions = new CollageOptions(false, true);
        cn.finalteam.galleryfinal.FunctionConfig.Builder fcbuilder=new cn.finalteam.galleryfinal.FunctionConfig.Builder();
        fcbuilder.b(true);
        fcbuilder.d(true);
        fcbuilder.c(true);
        fcbuilder.f(true);
        fcbuilder.e(true);
        fcbuilder.a(false);
        fcbuilder.h(false);
        fcbuilder.g(false);
        functionConfig=fcbuilder.build();
        // Four separate instances let each animation run on its own view without sharing one
        // Animation's running state.
        jumpAnimation1= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        jumpAnimation2= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        jumpAnimation3= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        jumpAnimation4= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        mainSelect1.setOnClickListener(new ThreeCollageGalleryClickListener(this));
        mainSelect2.setOnClickListener(new ThreeCollageClickListener(this));
        mainSelect3.setOnClickListener(new ThreeCollageSecondClickListener(this));
        // One detector per frame feeds long presses to that frame's listener through the frame's
        // touch listener.
        GestureDetector gestureDetector=new GestureDetector(this,new ThreeCollageFirstLongPressListener(this));
        GestureDetector gestureDetector2=new GestureDetector(this,new ThreeCollageSecondLongPressListener(this));
        GestureDetector gestureDetector3=new GestureDetector(this,new ThreeCollageThirdLongPressListener(this));
        mainImage1.setOnTouchListener(new ThreeCollageFrameTouchListener(this,gestureDetector));
        mainImage2.setOnTouchListener(new ThreeCollageFrameSecondTouchListener(this,gestureDetector2));
        mainImage3.setOnTouchListener(new ThreeCollageTouchListener(this,gestureDetector3));
        // Replaces the back button listener set in bindClickListeners.
        backButton.setOnClickListener(new ThreeCollageToolClickListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before super.onDestroy so it is released along with the
        // activity.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.save) {
            saveCollage();
            // Returns false after saving, reporting the item as not consumed.
            return false;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        Log.i("ON_PAUSE", "CALLED-------------------------");
        this.unselectCard1.setVisibility(View.VISIBLE);
        this.unselectCard2.setVisibility(View.VISIBLE);
        this.unselectCard3.setVisibility(View.VISIBLE);
        this.unselectCard4.setVisibility(View.VISIBLE);
        this.selectCard1.setVisibility(View.GONE);
        this.selectCard2.setVisibility(View.GONE);
        this.selectCard3.setVisibility(View.GONE);
        this.selectCard4.setVisibility(View.GONE);
        this.firstCategories.clear();
        this.firstCategoryItems.clear();
        this.secondCategories.clear();
        this.secondCategoryItems.clear();
        this.thirdCategories.clear();
        this.thirdCategoryItems.clear();
        this.itemGrid.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        this.categoryGrid.setVisibility(View.GONE);
        super.onPause();
    }

    @Override
    protected void onResume() {
        this.unselectCard1.setVisibility(View.VISIBLE);
        this.unselectCard2.setVisibility(View.VISIBLE);
        this.unselectCard3.setVisibility(View.VISIBLE);
        this.unselectCard4.setVisibility(View.VISIBLE);
        this.selectCard1.setVisibility(View.GONE);
        this.selectCard2.setVisibility(View.GONE);
        this.selectCard3.setVisibility(View.GONE);
        this.selectCard4.setVisibility(View.GONE);
        this.firstCategories.clear();
        this.firstCategoryItems.clear();
        this.secondCategories.clear();
        this.secondCategoryItems.clear();
        this.thirdCategories.clear();
        this.thirdCategoryItems.clear();
        this.itemGrid.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        this.categoryGrid.setVisibility(View.GONE);
        super.onResume();
    }
    // Copies the picked images into the temp folder, then shows them in the frames
    public class ImageLoadTask extends AsyncTask<Void,Void,Void>{
        final ThreeCollageFrame frame = ThreeCollageFrame.this;
        SubsamplingScaleImageView[] mainImages;
        ImageView[] mainSelects;
        /**
         * Snapshots the three frame views and placeholders on the calling thread, so the view
         * fields must already be set.
         */
        public ImageLoadTask(){
            mainImages=new SubsamplingScaleImageView[]{mainImage1,mainImage2,mainImage3};
            mainSelects=new ImageView[]{mainSelect1,mainSelect2,mainSelect3};
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Each picked path is copied to the temp file with the same index, so more than three
            // paths runs past savedImagePaths and throws. A null "Path" extra fails on
            // imagePaths.length. A failed copy is logged and its temp file deleted, so the frame
            // does not load an older photo.
            for(int i=0;i<imagePaths.length;i++){
                String path=imagePaths[i];
                File from=new File(path);
                String toPath=savedImagePaths[i];
                File to=new File(toPath);
                try {
                    FileUtils.copyFile(from, to);
                } catch (IOException e) {
                    e.printStackTrace();
                    // no older photo shows in its place
                    to.delete();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            for(int i=0;i<mainSelects.length;i++){
                if(i<imagePaths.length) {
                    mainImages[i].setImage(ImageSource.uri(savedImagePaths[i]));
                    mainImages[i].setVisibility(View.VISIBLE);
                    mainSelects[i].setVisibility(View.GONE);
                    if(i==imagePaths.length-1){
                        mainImages[i].setOnImageEventListener(new ThreeCollageImageListener(this));
                    }
                }
            }
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            processLayout.setVisibility(View.VISIBLE);
            Animation rotation=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate_clockwise);
            Animation rotation2=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotate_anticlockwise);
            bigGear.startAnimation(rotation);
            smallGear.startAnimation(rotation2);
        }
    }

    /**
     * Gallery result callbacks, both created in the constructor with this activity.
     */
    cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback photoListener;
    cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback loadCallback;
}
