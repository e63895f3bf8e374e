/*
 * Activity that lists eight one-photo collage layouts as thumbnails in a grid. onCreate sets a
 * fullscreen window, a toolbar with an up arrow, a blurred background image and a banner ad. It
 * then builds the gallery theme, image loader and function settings and keeps them in fields,
 * where the listener and callback objects that receive this activity can reach them. A grid tap
 * goes to OneCollageGridItemClickListener. The up arrow closes the activity, and the ad view is
 * destroyed along with it.
 */
package com.welberex.photoeditor.collage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.welberex.photoeditor.R;
import com.welberex.photoeditor.ThumbnailAdapter;
import com.welberex.photoeditor.items.CollageResources;
import com.welberex.photoeditor.gallery.BackgroundOptions;
import com.welberex.photoeditor.gallery.CollageOptions;
import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;

import java.util.ArrayList;
import java.util.List;

public class OneCollageGrid extends AppCompatActivity{


    Toolbar toolbar;
    LinearLayout bannerAdContainer;
    private AdView bannerAdView;
    ImageView backgroundLayer;
    /**
     * Eight layout thumbnails, handed to the grid's adapter in this order.
     */
    public Integer[] thumbnails = {R.drawable.thumb_collage_1_1,R.drawable.thumb_collage_1_2,R.drawable.thumb_collage_1_3,R.drawable.thumb_collage_1_4,
            R.drawable.thumb_collage_1_5,R.drawable.thumb_collage_1_6,R.drawable.thumb_collage_1_7,R.drawable.thumb_collage_1_8};
    Integer requestCode,selectedPosition;
    List<cn.finalteam.galleryfinal.model.PhotoInfo> selectedPhotos;
    ImageLoader imageLoader;
    CollageOptions loaderConfig;
    FunctionConfig functionConfig;
    ThemeConfig themeConfig;
    CoreConfig coreConfig;

    /**
     * Built when the activity object is constructed, before onCreate runs, and given a reference
     * to this activity.
     */
    GalleryFinal.OnHanlderResultCallback pickerCallback = new OneCollageGridGalleryCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Both window changes come before super.onCreate and setContentView, because Android
        // rejects requestWindowFeature once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.collage_grid_one);


        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("One Frame");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        backgroundLayer = (ImageView) findViewById(R.id.BackgroundBlurLayer);
        backgroundLayer.setImageResource(CollageResources.blurBackground);

        //Ad code
        bannerAdContainer = (LinearLayout) findViewById(R.id.BannerAd);
        // The ad unit id comes from the ad_banner string resource, and the view asks for a
        // 50dp-high banner.
        bannerAdView = new AdView(this, getResources().getString(R.string.ad_banner), AdSize.BANNER_HEIGHT_50);
        bannerAdContainer.addView(bannerAdView);
        bannerAdView.loadAd();
        // End ad code

        GridView oneFrameView = (GridView) findViewById(R.id.art_grid_view);

        requestCode = 1000;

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
        loaderConfig = new CollageOptions(false,true);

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
        // Starts empty; nothing in this class fills it.
        selectedPhotos = new ArrayList<>();

        oneFrameView.setAdapter(new ThumbnailAdapter(getApplicationContext(),thumbnails));

        // Attached last, after every configuration field has been assigned.
        oneFrameView.setOnItemClickListener(new OneCollageGridItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating a menu shows the toolbar with no action items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // android.R.id.home is the toolbar's up arrow, enabled in onCreate.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // bannerAdView stays null if onCreate stopped before creating it.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
}
