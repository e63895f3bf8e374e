/*
 * Activity that shows eight five-photo layout thumbnails in a grid over a blurred background, with
 * a banner ad. onCreate builds the GalleryFinal theme, image loader and function config once,
 * along with an empty photo list, and keeps them in package fields. A result callback created with
 * this activity sits beside those fields. Grid taps go to a FiveCollageGridItemClick that also
 * receives this activity, and it is attached only at the end of onCreate, after those fields are
 * set.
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

import java.util.ArrayList;
import java.util.List;

public class FiveCollageGrid extends AppCompatActivity
{
    /**
     * Drawable ids shown by ThumbnailAdapter; grid positions 0 to 7 follow this order.
     */
    public Integer[] thumbnails = {
            R.drawable.thumb_collage_5_1,
            R.drawable.thumb_collage_5_2,
            R.drawable.thumb_collage_5_3,
            R.drawable.thumb_collage_5_4,
            R.drawable.thumb_collage_5_5,
            R.drawable.thumb_collage_5_6,
            R.drawable.thumb_collage_5_7,
            R.drawable.thumb_collage_5_8
    };
    Integer selectedPosition;
    ImageView backgroundView;
    Toolbar toolbar;
    CollageOptions editorConfig;
    cn.finalteam.galleryfinal.ThemeConfig themeConfig;
    cn.finalteam.galleryfinal.ImageLoader imageLoader;
    cn.finalteam.galleryfinal.FunctionConfig functionConfig;
    cn.finalteam.galleryfinal.CoreConfig coreConfig;
    Integer requestCode;

    List<cn.finalteam.galleryfinal.model.PhotoInfo> selectedPhotos;


    private AdView adView;
    LinearLayout bannerContainer;


    /**
     * The field initialiser runs when the activity object is constructed, so this callback exists
     * before onCreate builds any of the configs.
     */
    cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback galleryCallback = new FiveCollagePickCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window requests run before super.onCreate and setContentView, because a window
        // feature cannot be requested once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collage_grid_five);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Five Frame");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        backgroundView = (ImageView) findViewById(R.id.BackgroundBlurLayer);

        // The image id is read from the static CollageResources.blurBackground at the moment the
        // screen opens.
        backgroundView.setImageResource(CollageResources.blurBackground);

        bannerContainer = (LinearLayout) findViewById(R.id.BannerAd);
        // The ad's placement id comes from the ad_banner string resource; the view is added to its
        // container before loadAd is called.
        adView = new AdView(this, getResources().getString(R.string.ad_banner), AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(adView);
        adView.loadAd();

        requestCode = 1000;

        // The theme and function configs are built once for each instance of this activity.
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

        imageLoader = new BackgroundOptions();

        editorConfig = new CollageOptions(false, true);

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

        // Starts empty; it is a plain ArrayList held in a package field.
        selectedPhotos = new ArrayList<cn.finalteam.galleryfinal.model.PhotoInfo>();

        GridView frameOptionsGrid = (GridView) findViewById(R.id.art_grid_view);
        // The adapter receives the application context and the thumbnail array, so the grid order
        // is the array order.
        frameOptionsGrid.setAdapter(new ThumbnailAdapter(getApplicationContext(), thumbnails));

        frameOptionsGrid.setOnItemClickListener(new FiveCollageGridItemClick(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves the options menu empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; any other item falls through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate ended before the ad view was created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
