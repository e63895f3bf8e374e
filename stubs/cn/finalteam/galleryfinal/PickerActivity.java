// Stand-in for the GalleryFinal photo picker's screen, which no registry serves.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the image files in the device's picture folders (DCIM, Pictures) through the configured
 * image loader. A tap picks one photo; when up to N may be picked, taps mark them and Done hands
 * them back in the order they were marked. Leaving without a pick, or having nothing to pick,
 * gives the callback a failure message.
 */
public class PickerActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private static final int CELL_SIZE = 240;

    final List<String> photos = new ArrayList<>();
    final List<String> picked = new ArrayList<>();
    private final int requestCode = GalleryFinal.requestCode;
    private final int maxSize = GalleryFinal.maxSize;
    private final GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.callback;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Photos come only from a recursive walk of the DCIM and Pictures folders on external
        // storage, sorted by file name, keeping .jpg, .jpeg and .png files. The GalleryFinal
        // picker instead queries the device's media store for images and groups them by folder.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        if (photos.isEmpty()) {
            fail("No photos found");
            return;
        }

        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        if (maxSize > 1) {
            Button done = new Button(this);
            done.setText("Done");
            done.setOnClickListener(this);
            screen.addView(done);
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new PhotoAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        if (GalleryFinal.config.pauseOnScrollListener != null) {
            grid.setOnScrollListener(GalleryFinal.config.pauseOnScrollListener);
        }
        screen.addView(grid);
        setContentView(screen);
    }

    private void collect(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                photos.add(file.getAbsolutePath());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = photos.get(position);
        if (maxSize <= 1) {
            picked.add(path);
            succeed();
        } else if (picked.contains(path)) {
            picked.remove(path);
        } else if (picked.size() < maxSize) {
            picked.add(path);
        }
        adapter.notifyDataSetChanged();
    }

    /** Done: hands back the marked photos. */
    @Override
    public void onClick(View view) {
        if (picked.isEmpty()) {
            fail("No photo picked");
        } else {
            succeed();
        }
    }

    @Override
    public void onBackPressed() {
        fail("No photo picked");
    }

    private void succeed() {
        List<PhotoInfo> result = new ArrayList<>();
        for (String path : picked) {
            result.add(new PhotoInfo(path));
        }
        finish();
        callback.onHanlderSuccess(requestCode, result);
    }

    private void fail(String message) {
        finish();
        callback.onHanlderFailure(requestCode, message);
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView cell = convertView == null ? new ImageView(PickerActivity.this) : (ImageView) convertView;
            cell.setLayoutParams(new AbsListView.LayoutParams(CELL_SIZE, CELL_SIZE));
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            boolean marked = picked.contains(photos.get(position));
            cell.setPadding(marked ? 12 : 0, marked ? 12 : 0, marked ? 12 : 0, marked ? 12 : 0);
            cell.setBackgroundColor(marked ? Color.rgb(33, 150, 243) : Color.TRANSPARENT);
            GalleryFinal.config.imageLoader.displayImage(PickerActivity.this, photos.get(position), cell, null, CELL_SIZE, CELL_SIZE);
            return cell;
        }
    }
}
