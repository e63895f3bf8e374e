/*
 * Shows the PIP layout thumbnails in a grid, under a fullscreen toolbar with a blurred background
 * layer and a banner ad. All of the picker setup is built once in onCreate and kept in fields on
 * the activity: request code 1000, the theme, the image loader, the function config and an empty
 * photo list. Both the click listener and the pick callback are given this activity. The grid's
 * adapter uses the same thumbnails array whose order the layouts share, so a tapped position stays
 * meaningful across screens.
 */
package com.welberex.photoeditor.pip;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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
import com.welberex.photoeditor.gallery.BackgroundOptions;
import com.welberex.photoeditor.items.CollageResources;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for the PIP layouts, shown as a grid of thumbnails. A tap opens the picker through
 * GridItemClickListener, and the pick goes to GridPickCallback, which opens PIPFrame.
 */
public class PIPGrid extends AppCompatActivity {

    Toolbar toolbar;
    LinearLayout bannerAdContainer;
    private AdView bannerAdView;
    ImageView backgroundLayer;
    /**
     * The grid position is passed to PIPFrame as "position", which indexes its layouts in the
     * same order.
     */
    public Integer[] thumbnails = {R.drawable.thumb_pip_1, R.drawable.thumb_pip_2,
            R.drawable.thumb_pip_3, R.drawable.thumb_pip_4};
    /**
     * requestCode is set to 1000 in onCreate; selectedPosition is not assigned in this class.
     */
    int requestCode, selectedPosition;
    List<cn.finalteam.galleryfinal.model.PhotoInfo> photoInfos;
    ImageLoader imageLoader;
    ThemeConfig themeConfig;
    FunctionConfig functionConfig;
    CoreConfig galleryConfig;
    // The pick callback, which GridItemClickListener hands to the picker.
    GalleryFinal.OnHanlderResultCallback pickerCallback = new GridPickCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, which is why this comes
        // before super.onCreate and setContentView; asking later throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.pip_grid);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        // getSupportActionBar returns null until the toolbar is installed here, so the title and
        // up-button calls must stay after this line.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("PIP Frame");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        backgroundLayer = (ImageView) findViewById(R.id.BackgroundBlurLayer);
        backgroundLayer.setImageResource(CollageResources.blurBackground);

        bannerAdContainer = (LinearLayout) findViewById(R.id.BannerAd);
        // The ad placement comes from a string resource and uses a 50-dp-high banner; the view is
        // attached to its container before loadAd is called.
        bannerAdView = new AdView(this, getResources().getString(R.string.ad_banner), AdSize.BANNER_HEIGHT_50);
        bannerAdContainer.addView(bannerAdView);
        bannerAdView.loadAd();

        GridView pipFrameView = (GridView) findViewById(R.id.art_grid_view);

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

        // BackgroundOptions is what the picker is handed as its ImageLoader.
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
        // Each onCreate starts with an empty list, so photos from an earlier pick are not carried
        // over.
        photoInfos = new ArrayList<>();

        // A grid position equals an index into thumbnails, e.g. a tap on the third cell gives
        // position 2, which maps to thumb_pip_3.
        pipFrameView.setAdapter(new ThumbnailAdapter(getApplicationContext(), thumbnails));
        pipFrameView.setOnItemClickListener(new GridItemClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the event still goes on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
