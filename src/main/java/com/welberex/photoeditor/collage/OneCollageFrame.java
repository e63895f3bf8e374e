/*
 * Runs a one-photo collage editor. onCreate inflates one of eight frame layouts picked by the
 * "Position" extra, binds views and listeners, and starts ImageLoadTask, which copies the "Path"
 * photo to a fixed temp file and shows that copy in mainImage. The blur, colour and texture load
 * methods reuse the same two grids, each time swapping the adapter and click listeners, so only
 * the set loaded last responds. Text returned from the text editor becomes a StickerView held in
 * stickerViews, which dispatchTouchEvent hit-tests to pick the focused sticker. saveCollage draws
 * fullImageLayout to a JPEG and hands it to the share screen.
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
 * Editor screen for one photo placed in a collage frame. The "Position" extra picks the frame
 * layout, and the "Path" extra names the photo. The screen also receives colour picks for the
 * background through ColorPickerDialogListener.
 */
public class OneCollageFrame extends AppCompatActivity implements ColorPickerDialogListener{

    /**
     * Must run after bindViews, because every card field and backButton is null until then. Each
     * listener gets this activity so it can reach the views and load methods.
     */
    private void setClickListeners() {
        backButton.setOnClickListener(new OneCollageToolClickListener(this));
        selectCard1.setOnClickListener(new OneCollageBackClickListener(this));
        selectCard2.setOnClickListener(new OneCollageBackClickListener2(this));
        selectCard3.setOnClickListener(new OneCollageToolClickListener2(this));
        unselectCard1.setOnClickListener(new OneCollageMenuClickListener(this));
        unselectCard2.setOnClickListener(new OneCollageShowSettingsClickListener(this));
        unselectCard3.setOnClickListener(new OneCollageShowLayoutClickListener(this));
        unselectCard4.setOnClickListener(new OneCollageClickListener(this));
    }

    TwoWayGridView categoryGrid;
    TwoWayGridView itemGrid;
    /**
     * Static, so the reference is shared across instances of the class and is replaced each time
     * bindViews runs in onCreate.
     */
    static ImageView selectImage;
    SubsamplingScaleImageView mainImage;
    TextView titleView;
    static ImageView blurImage;
    static ImageView overlayImage;
    RelativeLayout fullImageLayout;
    cn.finalteam.galleryfinal.ThemeConfig galleryTheme;
    cn.finalteam.galleryfinal.FunctionConfig galleryOptions;
    Toolbar toolBar;
    static ImageView backButton;
    LinearLayout unselectCard1,unselectCard2,unselectCard3,unselectCard4;
    LinearLayout selectCard1,selectCard2,selectCard3,selectCard4;
    RelativeLayout backgroundLayout;
    ImageView backgroundBlurLayer;
    static int defaultSize = 150;
    List<cn.finalteam.galleryfinal.model.PhotoInfo> selectedPhotos;
    cn.finalteam.galleryfinal.CoreConfig galleryConfig;
    cn.finalteam.galleryfinal.ImageLoader imageLoader;
    com.welberex.photoeditor.gallery.CollageOptions backgroundOptions;
    /**
     * Set to 1000 in onCreate. The requestCode parameter of onActivityResult shadows this field
     * inside that method.
     */
    Integer requestCode;

    RelativeLayout processLayout;
    ImageView bigGear,smallGear,imageWithoutTextSticker,imageWithTextSticker,imageWithoutTextBackground,imageWithTextBackground;
    ImageView imageWithoutTextOverlay,imageWithTextOverlay;
    String imagePath;
    FrameLayout textLayout,stickerLayout;
    Boolean currentEnabled;
    /**
     * Indexed by the "Position" extra, so valid positions are 0 to 7. Any other value makes
     * onCreate throw ArrayIndexOutOfBoundsException before a layout is set.
     */
    public Integer[] layoutIds = {
            R.layout.one_collage_frame1, R.layout.one_collage_frame2, R.layout.one_collage_frame3,
            R.layout.one_collage_frame4,R.layout.one_collage_frame5,R.layout.one_collage_frame6,
            R.layout.one_collage_frame7,R.layout.one_collage_frame8,
    };
    AdView bannerAd;
    LinearLayout bannerContainer;
    Animation jumpAnimation1,jumpAnimation2,jumpAnimation3,jumpAnimation4;
    com.welberex.photoeditor.items.CollageItem blurItem,colorItem,textureItem;
    com.welberex.photoeditor.items.CollageItem2 blurCategoryItem,colorCategoryItem,textureCategoryItem;
    /**
     * Holds the colour last picked in onColorSelected. hasBackgroundColor turns true there and is
     * not reset anywhere in this class.
     */
    int backgroundColor = 0;
    Boolean hasBackgroundColor = false;
    /**
     * While this is true, onBackPressed does nothing, so the back key neither shows the dialog nor
     * leaves the screen.
     */
    Boolean isSaving = false;
    private ArrayList<com.welberex.photoeditor.items.CollageItem> blurItems = new ArrayList<com.welberex.photoeditor.items.CollageItem>();
    ArrayList<com.welberex.photoeditor.items.CollageItem2> blurItemViews = new ArrayList<com.welberex.photoeditor.items.CollageItem2>();
    private ArrayList<com.welberex.photoeditor.items.CollageItem> colorItems = new ArrayList<com.welberex.photoeditor.items.CollageItem>();
    ArrayList<com.welberex.photoeditor.items.CollageItem2> colorItemViews = new ArrayList<com.welberex.photoeditor.items.CollageItem2>();
    private ArrayList<com.welberex.photoeditor.items.CollageItem> textureItems = new ArrayList<com.welberex.photoeditor.items.CollageItem>();
    ArrayList<com.welberex.photoeditor.items.CollageItem2> textureItemViews = new ArrayList<com.welberex.photoeditor.items.CollageItem2>();
    /**
     * One fixed file in a dot-prefixed folder. Both ImageLoadTask and request 11 overwrite it, and
     * mainImage always reads from it, so only one working copy exists at a time.
     */
    String tempImagePath = Environment.getExternalStorageDirectory() + File.separator + ".pipcollagetemp" + File.separator + "IMG1.jpeg";
    int screenHeight;
    /**
     * Runs parallel to layoutIds by the same position. For example, Position 2 reads false, so
     * onCreate hides backgroundLayout; Position 0 reads true and keeps it shown.
     */
    Boolean[] backgroundFlags = new Boolean[]{true,true,false,false,true,false,false,true};
    /**
     * Kept in the order stickers were added. dispatchTouchEvent and clearStickerFocus walk this
     * list, not the children of stickerLayout.
     */
    List<com.welberex.photoeditor.sticker.StickerView> stickerViews = new ArrayList<>();
    /**
     * Both callbacks are built while the instance is being constructed and receive this activity.
     */
    cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback galleryCallback = new OneCollageSaveCallback(this);

    cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback backgroundCallback   = new OneCollageGalleryCallback(this);

    /**
     * Clears the list first, so repeated calls rebuild it instead of appending duplicates. Each
     * item's tag is its index as text, so the third blur resource gets "2". blurItemViews is
     * cleared here but not filled.
     */
    final void loadBlurItems(){
        blurItems.clear();
        blurItemViews.clear();
        for (int i = 0; i < com.welberex.photoeditor.items.CollageResources.blurResources.length; i++) {
            blurItem = new com.welberex.photoeditor.items.CollageItem();
            blurItem.setResourceId(com.welberex.photoeditor.items.CollageResources.blurResources[i]);
            blurItem.setSelected(true);
            blurItem.setTag("" + i);
            blurItems.add(blurItem);
        }
        CollageAdapter adapter = new CollageAdapter(getApplicationContext(), blurItems);
        categoryGrid.setAdapter(adapter);
        // These replace whatever listeners the colour or texture loaders installed, so the two
        // grids now act on blur items.
        categoryGrid.setOnItemClickListener(new OneCollageFrameItemClick(this));
        itemGrid.setOnItemClickListener(new OneCollageItemClickListener(this));
    }

    /**
     * Same rebuild as loadBlurItems, over colorResources, with the colour listeners swapped into
     * both grids.
     */
    final void loadColorItems(){
        colorItems.clear();
        colorItemViews.clear();
        for (int i = 0; i < com.welberex.photoeditor.items.CollageResources.colorResources.length; i++) {
            colorItem = new com.welberex.photoeditor.items.CollageItem();
            colorItem.setResourceId(com.welberex.photoeditor.items.CollageResources.colorResources[i]);
            colorItem.setSelected(true);
            colorItem.setTag("" + i);
            colorItems.add(colorItem);
        }
        CollageAdapter adapter = new CollageAdapter(getApplicationContext(), colorItems);
        categoryGrid.setAdapter(adapter);
        categoryGrid.setOnItemClickListener(new OneCollageCategoryClick(this));
        itemGrid.setOnItemClickListener(new OneCollageItemSelectClick(this));
    }

    /**
     * Same rebuild again, over textureResources. itemGrid gets the listener that adds items rather
     * than one that only selects them.
     */
    final void loadTextureItems(){
        textureItems.clear();
        textureItemViews.clear();
        for (int i = 0; i < com.welberex.photoeditor.items.CollageResources.textureResources.length; i++) {
            textureItem = new com.welberex.photoeditor.items.CollageItem();
            textureItem.setResourceId(com.welberex.photoeditor.items.CollageResources.textureResources[i]);
            textureItem.setSelected(true);
            textureItem.setTag("" + i);
            textureItems.add(textureItem);
        }
        CollageAdapter adapter = new CollageAdapter(getApplicationContext(), textureItems);
        categoryGrid.setAdapter(adapter);
        categoryGrid.setOnItemClickListener(new OneCollageStickerCategoryClick(this));
        itemGrid.setOnItemClickListener(new OneCollageStickerAddClick(this));
    }

    /**
     * Must follow setContentView. An id missing from the chosen frame layout leaves its field
     * null, and the first call on that field throws.
     */
    private void bindViews() {
        mainImage = (SubsamplingScaleImageView)findViewById(R.id.img_main);
        blurImage = (ImageView)findViewById(R.id.img_blur);
        selectImage = (ImageView)findViewById(R.id.img_main_select);
        overlayImage = (ImageView)findViewById(R.id.Overlay);
        categoryGrid = (TwoWayGridView)findViewById(R.id.gridviewForBOSTCatagory);
        itemGrid = (TwoWayGridView)findViewById(R.id.gridviewForBOSTItem);
        fullImageLayout = (RelativeLayout)findViewById(R.id.rlout_full_img);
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
        textLayout = (FrameLayout)findViewById(R.id.TextLayout);
        stickerLayout = (FrameLayout)findViewById(R.id.StickerLayout);
        processLayout = (RelativeLayout)findViewById(R.id.processLout);
        bigGear = (ImageView)findViewById(R.id.bigGear);
        smallGear = (ImageView)findViewById(R.id.smallGear);
        bannerContainer = (LinearLayout)findViewById(R.id.BannerAd);
        imageWithoutTextSticker = (ImageView)findViewById(R.id.ImageWithoutTextSticker);
        imageWithTextSticker = (ImageView)findViewById(R.id.ImageWithTextSticker);
        imageWithoutTextBackground = (ImageView)findViewById(R.id.ImageWithoutTextBackground);
        imageWithTextBackground = (ImageView)findViewById(R.id.ImageWithTextBackground);
        imageWithoutTextOverlay = (ImageView)findViewById(R.id.ImageWithoutTextOverlay);
        imageWithTextOverlay = (ImageView)findViewById(R.id.ImageWithTextOverlay);
    }

    final void onImageReady(){

    }

    /**
     * Turns off focusability on every tracked sticker. dispatchTouchEvent calls it before focusing
     * the touched one, and saveCollage calls it before drawing the layout.
     */
    final void clearStickerFocus(){
        for (com.welberex.photoeditor.sticker.StickerView view : stickerViews){
            view.setFocusable(false);
        }
    }

    /**
     * Saves into a PIPCollage folder on external storage, named by the time to the second. Two
     * saves in the same second write the same file name. A missing folder is created. If writing
     * fails, the exception is printed, a toast says so and the screen stays open.
     */
    private void saveCollage(){
        clearStickerFocus();
        try {
            // Draws the whole layout at its current on-screen size, stickers and text layers
            // included.
            Bitmap bitmap = captureView(fullImageLayout);
            Date now = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String imagePath = Environment.getExternalStorageDirectory().toString()+
                    "/PIPCollage/" + dateFormat.format(now)+".jpeg";
            new File(imagePath).getParentFile().mkdirs();
            FileOutputStream fileOutputStream = new FileOutputStream(imagePath);
            // JPEG keeps no alpha channel, so any transparent pixels in the ARGB_8888 capture lose
            // their transparency. Quality 100 asks for the least compression.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            File file = new File(imagePath);
            // Tells the media scanner about the new file so that gallery apps can list it.
            Intent intent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            intent.setData(contentUri);
            sendBroadcast(intent);
            Toast.makeText(getApplicationContext(),"Image Saved in "+file.getAbsolutePath(), Toast.LENGTH_LONG).show();
            Intent intent2 = new Intent(getApplicationContext(),ShareActivitySingle.class);
            // The share screen receives the absolute path string under "ImagePath".
            intent2.putExtra("ImagePath", imagePath);
            startActivity(intent2);
            // The activity finishes first. The interstitial is then shown only if the shared
            // AdManager already holds a loaded ad.
            finish();
            if(AdManager.interstitialAd !=null && AdManager.interstitialAd.isAdLoaded()){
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
     * Builds an ARGB_8888 bitmap at the view's measured size and lets draw paint the view and its
     * children onto it. A view not yet laid out has width or height 0, and createBitmap then
     * throws IllegalArgumentException. getBitmap returns the same bitmap that was wrapped.
     */
    public Bitmap captureView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),  view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        BitmapDrawable bd = new BitmapDrawable(getResources(),returnedBitmap);
        return bd.getBitmap();
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    @Override
    public void onColorSelected(int i, int i1) {
        // The drawable is removed first because an image set on the view would cover the
        // background colour set next.
        blurImage.setImageDrawable(null);
        // The second argument carries the picked colour; the first, the dialog id, is ignored.
        blurImage.setBackgroundColor(i1);
        backgroundColor = i1;
        hasBackgroundColor = true;
    }

    /**
     * onPreExecute shows the spinning gears on the UI thread. doInBackground copies the photo off
     * the UI thread. onPostExecute points mainImage at the copy and hides the placeholder.
     */
    public class ImageLoadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Gives code that holds this task, such as the listener built in onPostExecute, a path
         * back to the enclosing activity.
         */
        final OneCollageFrame outer = OneCollageFrame.this;
        @Override
        protected Void doInBackground(Void... voids) {
            // Reads the field when the task runs, so onCreate must set imagePath before calling
            // execute. A null path makes new File throw NullPointerException.
            String path = imagePath;
            File from = new File(path);
            String newPath = tempImagePath;
            File to = new File(newPath);
            try {
                // Overwrites any file already at the temp path, and commons-io creates the
                // destination's parent folder if it is missing.
                FileUtils.copyFile(from, to);
            } catch (IOException e) {
                e.printStackTrace();
                // no older photo shows in its place
                to.delete();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mainImage.setImage(ImageSource.uri(tempImagePath));
            mainImage.setVisibility(View.VISIBLE);
            // Once mainImage has a source, the tap-to-pick placeholder is hidden.
            selectImage.setVisibility(View.GONE);
            // The listener is handed the task, not the activity, and reaches the activity through
            // outer.
            mainImage.setOnImageEventListener( new OneCollageImageListener(this));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            processLayout.setVisibility(View.VISIBLE);
            Animation rotateAnimationClockwise = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
            Animation rotateAnimationAntiClockwise = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_anticlockwise);
            bigGear.startAnimation(rotateAnimationClockwise);
            smallGear.startAnimation(rotateAnimationAntiClockwise);
        }
    }

    /**
     * position is not used. Item order fixes the index passed to OneCollageFrameOptionsClick: 0
     * Edit, 1 Change, 2 the background option, 3 Delete, 4 Rotate. Reordering these lines changes
     * what each index means to that listener.
     */
    public void showImageOptionsDialog(int position){
        List<String> options = new ArrayList<String>();
        options.add("Edit");
        options.add("Change");
        options.add("Set as dslerrrrr background");
        options.add("Delete");
        options.add("Rotate");
        final CharSequence[] items = options.toArray(new String[options.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Option");
        builder.setItems(items, new OneCollageFrameOptionsClick(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Has four items, so the same index means something else than in showImageOptionsDialog. For
     * example, 2 is Delete here but the background option there.
     */
    public void showStickerOptionsDialog(int position){
        List<String> options = new ArrayList<String>();
        options.add("Edit");
        options.add("Change");
        options.add("Delete");
        options.add("Rotate");
        final CharSequence[] items = options.toArray(new String[options.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Option");
        builder.setItems(items, new OneCollageFrameDialogClick(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only ACTION_DOWN is examined, and it is seen before any child view receives it.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int)motionEvent.getX();
            int y = (int)motionEvent.getY();
            // shift the touch point into the vertically centered sticker layout
            int height = screenHeight/2 - stickerLayout.getHeight()/2;
            y = y - height ;
            // Each sticker containing the point clears all focus and then takes it. When stickers
            // overlap, the last matching one in list order ends up focused and on top.
            for (com.welberex.photoeditor.sticker.StickerView view: stickerViews){
                if (view.getContentRect().contains(x,y)){
                    clearStickerFocus();
                    view.setFocusable(true);
                    view.bringToFront();
                }
            }
        }
        // Always passes the event on, so sticker dragging and the other touch handlers still
        // receive it.
        return super.dispatchTouchEvent(motionEvent);
    }

    public void openTextEditor(){
        Intent i = new Intent(getApplicationContext(), TextFormatActivity.class);
        // Request code 1 routes the returned text bitmap to the first branch of onActivityResult.
        startActivityForResult(i,1);
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results leave the screen as it is. Codes 1, 10 and 11 are handled,
        // and any other code is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 1) {
            // BITMAP RETURNED FROM TEXT EDITOR
            // FURTHER PROCESSING OF TEXT DONE HERE.
            if (resultCode == RESULT_OK) {
                clearStickerFocus();
                // A result without the "Bitmap" extra leaves byteArray null, and reading its
                // length throws.
                byte[] byteArray = data.getByteArrayExtra("Bitmap");
                Bitmap receivedBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                // decodeByteArray yields null for bytes it cannot decode. Then no sticker is
                // added, but the tool UI below is still reset.
                if (receivedBitmap != null) {
                    final com.welberex.photoeditor.sticker.StickerView stickerView = new com.welberex.photoeditor.sticker.StickerView(getApplicationContext());
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.StickerLayout);
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.StickerLayout);
                    stickerLayout.addView(stickerView, layoutParams);
                    stickerView.setWaterMark(receivedBitmap);
                    // Adding the sticker here is what lets dispatchTouchEvent and
                    // clearStickerFocus reach it.
                    stickerViews.add(stickerView);

                    stickerView.setOnStickerDeleteListener(new OneCollageFilterRemovedListener(this));

                }
                // Resets the tools as onPause does, except that the select cards are not hidden
                // here.
                unselectCard1.setVisibility(View.VISIBLE);
                unselectCard2.setVisibility(View.VISIBLE);
                unselectCard3.setVisibility(View.VISIBLE);
                unselectCard4.setVisibility(View.VISIBLE);
                blurItemViews.clear();
                blurItems.clear();
                textureItemViews.clear();
                colorItems.clear();
                textureItems.clear();
                colorItemViews.clear();
                itemGrid.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);
                categoryGrid.setVisibility(View.GONE);

            }
        } else if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                // Request 10 sets the returned image as the background; the earlier drawable or
                // colour image is cleared first.
                String selectedImagePath = data.getStringExtra("ImageUri");
                Uri selectedImageUri = Uri.parse(selectedImagePath);
                blurImage.setImageDrawable(null);
                blurImage.setImageURI(selectedImageUri);
          }
        } else if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                String selectedImagePath = data.getStringExtra("ImageUri");
                Uri uri = Uri.parse(selectedImagePath);
                // Only the path part of the URI is used, so the extra must name a file URI or
                // plain path for the copy to find the file.
                String filePath = uri.getPath();
                File from = new File(filePath);
                String newPath = tempImagePath;
                File to = new File(newPath);
                try {
                    // Request 11 overwrites the temp copy on the UI thread and then reloads
                    // mainImage from it. A failed copy is reported and nothing is reloaded.
                    FileUtils.copyFile(from, to);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Photo not loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                mainImage.setImage(ImageSource.uri(tempImagePath));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, or requestWindowFeature
        // throws. That is why these calls come before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // A missing "Position" extra falls back to 0, the first frame layout.
        setContentView(layoutIds[getIntent().getIntExtra("Position",0)]);
        currentEnabled = backgroundFlags[getIntent().getIntExtra("Position",0)];

        toolBar = (Toolbar) findViewById(R.id.tool_bar);
        toolBar.setTitleTextColor(Color.WHITE);
        // getSupportActionBar returns this toolbar only after setSupportActionBar, so this order
        // must stay.
        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle("Photo Collage");

        bindViews();
        setClickListeners();
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.ad_banner), AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(bannerAd);
        // Read before ImageLoadTask starts below, because the task reads this field on its worker
        // thread.
        imagePath = getIntent().getStringExtra("Path");
        requestCode = 1000;
        backgroundBlurLayer.setImageResource(com.welberex.photoeditor.items.CollageResources.blurBackground);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Full display height in pixels. dispatchTouchEvent uses it to map touches into the
        // sticker layout.
        screenHeight = displayMetrics.heightPixels;
        backgroundBlurLayer.setOnClickListener(new OneCollageClickListener2(this));

        if(backgroundFlags[getIntent().getIntExtra("Position",0)] == false){
            backgroundLayout.setVisibility(View.GONE);
        }

        // The copy runs on the AsyncTask executor, while the cards below are hidden on the UI
        // thread right away.
        new ImageLoadTask().execute();
        selectCard1.setVisibility(View.GONE);
        selectCard2.setVisibility(View.GONE);
        selectCard3.setVisibility(View.GONE);
        selectCard4.setVisibility(View.GONE);
        selectedPhotos = new ArrayList<>();
        selectedPhotos.clear();

        cn.finalteam.galleryfinal.ThemeConfig.Builder themeBuilder1 = new cn.finalteam.galleryfinal.ThemeConfig.Builder();
        themeBuilder1.a(getApplicationContext().getResources().getDrawable(R.drawable.background_image));
        themeBuilder1.b(getApplicationContext().getResources().getDrawable(R.drawable.background_image));
        themeBuilder1.g(R.color.transpent);
        themeBuilder1.b(R.color.transpent);
        themeBuilder1.f(R.color.transpent);
        themeBuilder1.g(R.color.white);
        themeBuilder1.e(R.color.transpent);
        themeBuilder1.a(Color.BLACK);
        galleryTheme = themeBuilder1.build();
        imageLoader = new com.welberex.photoeditor.gallery.BackgroundOptions();
        backgroundOptions = new com.welberex.photoeditor.gallery.CollageOptions(false,true);

        cn.finalteam.galleryfinal.FunctionConfig.Builder functionBuilder = new cn.finalteam.galleryfinal.FunctionConfig.Builder();
        functionBuilder.b(true);
        functionBuilder.d(true);
        functionBuilder.c(true);
        functionBuilder.f(true);
        functionBuilder.e(true);
        functionBuilder.a(false);
        functionBuilder.h(false);
        functionBuilder.g(false);
        galleryOptions = functionBuilder.build();
        // Four separate instances are loaded from one resource so that each can run on its own
        // view without sharing one animation's timing state.
        jumpAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        jumpAnimation4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        jumpAnimation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);
        jumpAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_jump);

        selectImage.setOnClickListener(new OneCollageEditClick(this));

        // The detector receives the long-press callbacks. mainImage's touch listener gets the
        // detector so it can forward events to it.
        final GestureDetector gesture = new GestureDetector(OneCollageFrame.this,
                new OneCollageLongPress(this));

        mainImage.setOnTouchListener(new OneCollageTouchListener(this,gesture));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.save){
            // On success saveCollage finishes this screen. On failure it shows a toast and the
            // editor stays open.
            saveCollage();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so leaving the screen goes through the dialog's
        // Save or Exit listeners, or through the catch below.
        if(isSaving == false){
            try{
                // dialog type 3 is the warning style
                SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);

                dialog.setTitleText("Are you sure?");
                dialog.setContentText("Won't be able to recover this file!");
                dialog.setConfirmText("Save");
                dialog.setConfirmClickListener(new OneCollageSaveListener(this));
                dialog.setCancelText("Exit");
                dialog.setCancelClickListener(new OneCollageExitDialogListener(this));
                dialog.show();
            }catch(Exception e){
                e.printStackTrace();
                // If the dialog cannot be built or shown, the screen closes without saving.
                finish();
            }

        }
    }

    @Override
    protected void onPause() {
        unselectCard1.setVisibility(View.VISIBLE);
        unselectCard2.setVisibility(View.VISIBLE);
        unselectCard3.setVisibility(View.VISIBLE);
        unselectCard4.setVisibility(View.VISIBLE);
        selectCard1.setVisibility(View.GONE);
        selectCard2.setVisibility(View.GONE);
        selectCard3.setVisibility(View.GONE);
        selectCard4.setVisibility(View.GONE);
        blurItemViews.clear();
        blurItems.clear();
        colorItemViews.clear();
        colorItems.clear();
        textureItemViews.clear();
        textureItems.clear();
        itemGrid.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        categoryGrid.setVisibility(View.GONE);
        super.onPause();
    }

    @Override
    protected void onResume() {
        unselectCard1.setVisibility(View.VISIBLE);
        unselectCard2.setVisibility(View.VISIBLE);
        unselectCard3.setVisibility(View.VISIBLE);
        unselectCard4.setVisibility(View.VISIBLE);
        selectCard1.setVisibility(View.GONE);
        selectCard2.setVisibility(View.GONE);
        selectCard3.setVisibility(View.GONE);
        selectCard4.setVisibility(View.GONE);
        blurItemViews.clear();
        blurItems.clear();
        colorItemViews.clear();
        colorItems.clear();
        textureItemViews.clear();
        textureItems.clear();
        itemGrid.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        categoryGrid.setVisibility(View.GONE);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy so that its resources are released while
        // the activity still exists.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
