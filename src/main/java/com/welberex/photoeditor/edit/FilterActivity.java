/*
 * Lets the user pick a tone-curve filter for one photo and hands back a filtered JPEG. onCreate
 * loads the photo file into a GPUImageView and fills the category row, and the listeners attached
 * there handle taps on both rows and on the back arrow. Save runs SaveFilterTask off the UI
 * thread, which renders the photo with the view's current filter, writes it under the shared temp
 * folder and finishes with the file's Uri as the result. The caller must pass a file path in the
 * "image" extra, because the photo is read straight from that file.
 */
package com.welberex.photoeditor.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jess.ui.TwoWayGridView;
import com.welberex.photoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

/**
 * Filter screen for one photo, the file path in the "image" extra. A category tap shows that
 * category's filters, a filter tap applies its tone curve (a Photoshop .acv asset), and Save
 * returns the filtered copy's file Uri as the "ImageUri" string with RESULT_OK.
 */
public class FilterActivity extends AppCompatActivity {

	GPUImageToneCurveFilter curveFilter;
	InputStream curveStream;
	String[] currentCurveFiles;
	/**
	 * One array per category, index-aligned with filterThumbs of the same number: the filter at
	 * position n of a category's row applies curve file n.
	 */
	String[] curveFiles1 = {"curves/curve1_1.acv", "curves/curve1_2.acv", "curves/curve1_3.acv"};
	String[] curveFiles2 = {"curves/curve2_1.acv", "curves/curve2_2.acv", "curves/curve2_3.acv"};
	String[] curveFiles3 = {"curves/curve3_1.acv", "curves/curve3_2.acv", "curves/curve3_3.acv"};
	String[] curveFiles4 = {"curves/curve4_1.acv", "curves/curve4_2.acv", "curves/curve4_3.acv"};
	String[] curveFiles5 = {"curves/curve5_1.acv", "curves/curve5_2.acv", "curves/curve5_3.acv"};
	String[] curveFiles6 = {"curves/curve6_1.acv", "curves/curve6_2.acv", "curves/curve6_3.acv"};
	String[] curveFiles7 = {"curves/curve7_1.acv", "curves/curve7_2.acv", "curves/curve7_3.acv"};
	String[] curveFiles8 = {"curves/curve8_1.acv", "curves/curve8_2.acv", "curves/curve8_3.acv"};
	Integer[] filterThumbs1 = {R.drawable.thumb_filter_1_1, R.drawable.thumb_filter_1_2, R.drawable.thumb_filter_1_3};
	Integer[] filterThumbs2 = {R.drawable.thumb_filter_2_1, R.drawable.thumb_filter_2_2, R.drawable.thumb_filter_2_3};
	Integer[] filterThumbs3 = {R.drawable.thumb_filter_3_1, R.drawable.thumb_filter_3_2, R.drawable.thumb_filter_3_3};
	Integer[] filterThumbs4 = {R.drawable.thumb_filter_4_1, R.drawable.thumb_filter_4_2, R.drawable.thumb_filter_4_3};
	Integer[] filterThumbs5 = {R.drawable.thumb_filter_5_1, R.drawable.thumb_filter_5_2, R.drawable.thumb_filter_5_3};
	Integer[] filterThumbs6 = {R.drawable.thumb_filter_6_1, R.drawable.thumb_filter_6_2, R.drawable.thumb_filter_6_3};
	Integer[] filterThumbs7 = {R.drawable.thumb_filter_7_1, R.drawable.thumb_filter_7_2, R.drawable.thumb_filter_7_3};
	Integer[] filterThumbs8 = {R.drawable.thumb_filter_8_1, R.drawable.thumb_filter_8_2, R.drawable.thumb_filter_8_3};
	/**
	 * Eight category cells for the category row, which ThemeGridAdapter shows as drawables.
	 */
	Integer[] categoryThumbs = {R.drawable.thumb_filter_category_1, R.drawable.thumb_filter_category_2,
			R.drawable.thumb_filter_category_3, R.drawable.thumb_filter_category_4, R.drawable.thumb_filter_category_5,
			R.drawable.thumb_filter_category_6, R.drawable.thumb_filter_category_7, R.drawable.thumb_filter_category_8};
	TwoWayGridView categoryGrid;
	TwoWayGridView filterGrid;
	ImageView backButton;
	GPUImageView gpuImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this runs ahead of
		// setContentView, and the full-screen flag hides the status bar.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_filter);

		// The toolbar becomes the action bar, so the Save item inflated in onCreateOptionsMenu
		// appears on it.
		Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Filters");

		gpuImageView = (GPUImageView) findViewById(R.id.gpu_image);
		categoryGrid = (TwoWayGridView) findViewById(R.id.category_grid);
		filterGrid = (TwoWayGridView) findViewById(R.id.filter_grid);
		backButton = (ImageView) findViewById(R.id.back);

		// GPUImage loads the file in the background, scaled to the view.
		gpuImageView.setImage(new File(getIntent().getStringExtra("image")));
		// The category row gets its adapter here, but the filter row gets none, so it has nothing
		// to show until a category is tapped.
		categoryGrid.setAdapter(new ThemeGridAdapter(this, categoryThumbs));
		categoryGrid.setOnItemClickListener(new FilterCategoryItemListener(this));
		filterGrid.setOnItemClickListener(new FilterAssetItemListener(this));
		backButton.setOnClickListener(new FilterToggleClickListener(this));
		// Only the category row shows at first, and the filter row and its back arrow stay hidden
		// until a category tap brings them up.
		filterGrid.setVisibility(View.GONE);
		backButton.setVisibility(View.GONE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// R.menu.save holds the item whose id onOptionsItemSelected checks.
		getMenuInflater().inflate(R.menu.save, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.save) {
			// Rendering and compressing happen on the task's background thread so the UI stays
			// responsive, and each tap starts a new task that writes a new file.
			new SaveFilterTask().execute();
			return true;
		}
		// Every other item, such as the toolbar's home button, goes to the default handling.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Renders the photo with the current filter and writes it to a new file beside the frames'
	 * temp copies (never one of their IMGn.jpeg files), then returns its Uri. If writing fails, the
	 * exception is only printed and the screen stays open.
	 */
	class SaveFilterTask extends AsyncTask<Void, Void, File> {
		@Override
		protected File doInBackground(Void... voids) {
			// Takes the photo with the view's current filter applied, so whichever filter was set
			// last is what gets saved.
			Bitmap bitmap = gpuImageView.getGPUImage().getBitmapWithFilterApplied();
			File folder = new File(Environment.getExternalStorageDirectory(), ".pipcollagetemp");
			// Creates the hidden temp folder if it is absent, since the FileOutputStream below
			// cannot create missing folders.
			folder.mkdirs();
			// The millisecond timestamp gives each save its own name, so the next save does not
			// overwrite an earlier filtered copy.
			File file = new File(folder, "filtered_" + System.currentTimeMillis() + ".jpeg");
			try {
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				// Quality 100 is the top of the JPEG scale of 0 to 100, which keeps the most
				// detail for later edits.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
				// A null result tells onPostExecute that the write failed.
				return null;
			}
			return file;
		}

		@Override
		protected void onPostExecute(File file) {
			if (file == null) {
				return;
			}
			Intent intent = new Intent();
			// The Uri is sent as a string, and the caller turns it back into a path with
			// Uri.getPath, so it has to stay a file Uri.
			intent.putExtra("ImageUri", Uri.fromFile(file).toString());
			// The result must be set before finish, or the caller's onActivityResult will not
			// receive RESULT_OK and the extra.
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
