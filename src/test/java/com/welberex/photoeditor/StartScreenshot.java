/*
 * Renders the launch screen to a PNG: Robolectric creates, starts and resumes MainActivity, its
 * window's decor view is drawn at its laid-out size into a bitmap, and the bitmap is written to
 * target/start.png.
 */
package com.welberex.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start command: runs the start activity under Robolectric and writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenshot {

    @Test
    public void start() throws Exception {
        View screen = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so this depends on setupActivity
        // having laid out the decor view.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
