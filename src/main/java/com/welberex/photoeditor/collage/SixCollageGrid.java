/*
 * Activity that shows eight six-cell collage layouts as a thumbnail grid over a blurred
 * background, with a banner ad. onCreate runs in a fixed order: window flags, content layout,
 * toolbar, background image, ad, then the photo picker's theme config, function config, image
 * loader and options object, and finally the grid adapter with its item click listener, which
 * receives this activity. The picker result callback is built in the constructor, so it already
 * exists when onCreate runs. The toolbar's up arrow closes the activity, and onDestroy releases
 * the ad view.
 */
package com.welberex.photoeditor.collage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.welberex.photoeditor.R;
import com.welberex.photoeditor.ThumbnailAdapter;
import com.welberex.photoeditor.items.CollageResources;
import com.welberex.photoeditor.gallery.CollageOptions;
import com.welberex.photoeditor.gallery.BackgroundOptions;

import java.util.ArrayList;
import java.util.List;

public class SixCollageGrid extends AppCompatActivity {
  Toolbar toolbar;
  /**
   * Eight layout thumbnails, handed to the grid adapter in this order.
   */
  public Integer thumbIds[] = {
      Integer.valueOf(R.drawable.thumb_collage_6_1), Integer.valueOf(R.drawable.thumb_collage_6_2), Integer.valueOf(R.drawable.thumb_collage_6_3), Integer.valueOf(R.drawable.thumb_collage_6_4), Integer.valueOf(R.drawable.thumb_collage_6_5), Integer.valueOf(R.drawable.thumb_collage_6_6), Integer.valueOf(R.drawable.thumb_collage_6_7),
      Integer.valueOf(R.drawable.thumb_collage_6_8)
  };

  CollageOptions imageHelper;
  private AdView adView;
  LinearLayout bannerAdLayout;
  ImageView backgroundBlurLayer;
  List<cn.finalteam.galleryfinal.model.PhotoInfo> selectedPhotos;
  cn.finalteam.galleryfinal.CoreConfig coreConfig;
  cn.finalteam.galleryfinal.FunctionConfig functionConfig;
  cn.finalteam.galleryfinal.ThemeConfig themeConfig;
  cn.finalteam.galleryfinal.ImageLoader imageLoader;
  Integer requestCode;
  Integer resultCode;
  cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback photoSelectCallback;

  /**
   * The result callback is created with this activity before any lifecycle method runs.
   */
  public SixCollageGrid()
  {
    photoSelectCallback = new SixCollageGridCallback(this);
  }

  @Override
  protected void onCreate(Bundle bundle)
  {
    // Feature 1 is Window.FEATURE_NO_TITLE and flag 1024 is
    // WindowManager.LayoutParams.FLAG_FULLSCREEN. Android requires window features to be requested
    // before setContentView, or it throws.
    requestWindowFeature(1);
    getWindow().setFlags(1024, 1024);
    super.onCreate(bundle);
    setContentView(R.layout.collage_grid_six);
    toolbar = (Toolbar)findViewById(R.id.tool_bar);
    // -1 is the ARGB value 0xFFFFFFFF, which is opaque white title text.
    toolbar.setTitleTextColor(-1);
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle("Six Frame");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    backgroundBlurLayer = (ImageView)findViewById(R.id.BackgroundBlurLayer);
    backgroundBlurLayer.setImageResource(CollageResources.blurBackground);
    bannerAdLayout = (LinearLayout)findViewById(R.id.BannerAd);
    // The placement id comes from the ad_banner string. The view is added to the BannerAd layout
    // before loadAd starts the request.
    adView = new AdView(this, getResources().getString(R.string.ad_banner), AdSize.BANNER_HEIGHT_50);
    bannerAdLayout.addView(adView);
    adView.loadAd();
    // Fixed request code 1000, kept as a field on the activity.
    requestCode = Integer.valueOf(1000);
    cn.finalteam.galleryfinal.ThemeConfig.Builder themeBuilder = new cn.finalteam.galleryfinal.ThemeConfig.Builder();
    themeBuilder.a(getApplicationContext().getResources().getDrawable(R.drawable.background_image));
    themeBuilder.b(getApplicationContext().getResources().getDrawable(R.drawable.background_image));
    themeBuilder.g(R.color.transpent);
    themeBuilder.b(R.color.transpent);
    themeBuilder.f(R.color.transpent);
    themeBuilder.g(R.color.white);
    themeBuilder.e(R.color.transpent);
    themeBuilder.a(0xff000000);
    themeConfig = themeBuilder.build();
    imageLoader = new BackgroundOptions();
    imageHelper = new CollageOptions(false, true);
    cn.finalteam.galleryfinal.FunctionConfig.Builder functionConfigBuilder = new cn.finalteam.galleryfinal.FunctionConfig.Builder();
    functionConfigBuilder.b(true);
    functionConfigBuilder.d(true);
    functionConfigBuilder.c(true);
    functionConfigBuilder.f(true);
    functionConfigBuilder.e(true);
    functionConfigBuilder.a(false);
    functionConfigBuilder.h(false);
    functionConfigBuilder.g(false);
    functionConfig = functionConfigBuilder.build();
    // Starts empty; onCreate itself puts nothing into it.
    selectedPhotos = new ArrayList();
    GridView gridView = (GridView)findViewById(R.id.art_grid_view);
    gridView.setAdapter(new ThumbnailAdapter(getApplicationContext(), thumbIds));
    gridView.setOnItemClickListener(new SixCollageGridItemClickListener(this));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    // Returns true without inflating any menu, so the toolbar shows no menu items.
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuitem)
  {
    // 16908332 is android.R.id.home, the toolbar up arrow. super still runs afterwards for every
    // item.
    if(menuitem.getItemId() == 16908332)
      finish();
    return super.onOptionsItemSelected(menuitem);
  }

  @Override
  protected void onDestroy()
  {
    // The ad view is destroyed before super.onDestroy. The null check covers an activity whose
    // onCreate never reached the ad setup.
    if (adView != null) {
      adView.destroy();
    }
    super.onDestroy();
  }
}
