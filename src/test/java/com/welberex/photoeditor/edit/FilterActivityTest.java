/*
 * Robolectric tests for FilterActivity, started on a grey picture whose path goes in the "image"
 * extra. The screen shows a category grid first. Tapping a category hides that grid and shows a
 * filter grid of its thumbnails. Tapping a filter sets a tone-curve filter on gpuImageView, and
 * the back button returns to the categories. Each filter's curve is checked against a reference
 * filter parsed from the same asset curve file, by reading its control-point fields through
 * reflection.
 */
package com.welberex.photoeditor.edit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welberex.photoeditor.Screens;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterActivityTest {

    /**
     * Set again before every test, so no test sees another test's taps.
     */
    private FilterActivity screen;

    @Before
    public void openWithAPicture() throws Exception {
        // GPUImage refuses devices without OpenGL ES 2.
        Context context = RuntimeEnvironment.getApplication();
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // reqGlEsVersion holds the major version in its upper 16 bits and the minor in its lower
        // 16, so 0x20000 means OpenGL ES 2.0.
        gles2.reqGlEsVersion = 0x20000;
        // This must run before the screen starts, because GPUImage makes its check when it is
        // created during the screen's layout.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        String photo = Screens.picture("filter.jpg", Color.GRAY).getPath();
        // The photo path goes in as the "image" extra, the same key that PIPFrame uses when it
        // sends its picture to this screen.
        screen = Screens.start(new Intent(context, FilterActivity.class).putExtra("image", photo));
    }

    @Test
    public void categoryTapShowsThatCategorysThumbnails() throws Exception {
        // Until a category is chosen, only the category grid is shown.
        assertEquals(View.GONE, screen.filterGrid.getVisibility());
        Screens.tap(screen.categoryGrid, 3);
        assertEquals(View.GONE, screen.categoryGrid.getVisibility());
        assertEquals(View.VISIBLE, screen.filterGrid.getVisibility());
        // The filter grid's first child is one row that holds a cell for every thumbnail. The
        // fourth category (index 3) pairs with filterThumbs4, because the arrays are numbered from
        // 1.
        ViewGroup row = (ViewGroup) screen.filterGrid.getChildAt(0);
        assertEquals(screen.filterThumbs4.length, row.getChildCount());
        for (int i = 0; i < row.getChildCount(); i++) {
            ImageView cell = row.getChildAt(i).findViewById(com.welberex.photoeditor.R.id.img_theme);
            // The reference colour is the pixel at (24, 24) of the thumbnail resource, decoded
            // straight from the app's resources.
            int expected = BitmapFactory.decodeResource(screen.getResources(), screen.filterThumbs4[i]).getPixel(24, 24);
            // Thumbnails appear asynchronously, so the test polls until the cell holds a bitmap
            // whose sampled colour, read through Screens.shown, equals the reference.
            Screens.waitFor(() -> cell.getDrawable() instanceof BitmapDrawable && Screens.shown(cell) == expected);
        }
    }

    @Test
    public void everyFilterTapSetsTheCurveOfItsCategorysFile() throws Exception {
        // Category index 0 to 7 maps to curveFiles1 to curveFiles8. Each array lists asset paths
        // in the same order as that category's filter cells.
        String[][] curveFiles = {screen.curveFiles1, screen.curveFiles2, screen.curveFiles3, screen.curveFiles4,
                screen.curveFiles5, screen.curveFiles6, screen.curveFiles7, screen.curveFiles8};
        for (int category = 0; category < curveFiles.length; category++) {
            Screens.tap(screen.categoryGrid, category);
            ViewGroup row = (ViewGroup) screen.filterGrid.getChildAt(0);
            for (int filter = 0; filter < row.getChildCount(); filter++) {
                Screens.tap(screen.filterGrid, filter);
                assertTrue(screen.gpuImageView.getFilter() instanceof GPUImageToneCurveFilter);
                GPUImageToneCurveFilter expected = new GPUImageToneCurveFilter();
                // The reference filter is parsed from the very asset the tapped cell should use,
                // so both sides go through the same curve-file parser.
                expected.setFromCurveFileInputStream(screen.getAssets().open(curveFiles[category][filter]));
                // These are the four private control-point arrays of the tone-curve filter. The
                // assertion message names the file and the curve, so a mismatch points to its
                // source.
                for (String curve : new String[]{"rgbCompositeControlPoints", "redControlPoints", "greenControlPoints", "blueControlPoints"}) {
                    assertArrayEquals(curveFiles[category][filter] + " " + curve, (Object[]) ReflectionHelpers.getField(expected, curve),
                            ReflectionHelpers.getField(screen.gpuImageView.getFilter(), curve));
                }
            }
            // Going back restores the category grid, so the next pass of the loop can tap the next
            // category.
            screen.backButton.performClick();
        }
    }

    @Test
    public void backShowsTheCategoriesAgain() {
        Screens.tap(screen.categoryGrid, 0);
        // The back button appears only while a category's filters are shown, and it hides again
        // once the categories return.
        assertEquals(View.VISIBLE, screen.backButton.getVisibility());
        screen.backButton.performClick();
        assertEquals(View.VISIBLE, screen.categoryGrid.getVisibility());
        assertEquals(View.GONE, screen.filterGrid.getVisibility());
        assertEquals(View.GONE, screen.backButton.getVisibility());
    }
}
