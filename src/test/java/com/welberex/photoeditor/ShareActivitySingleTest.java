/*
 * Opens the share screen on a blue JPEG and checks that it shows the picture at full size and that
 * its share button starts a chooser. The chooser must wrap an ACTION_SEND carrying the JPEG type
 * and the file's URI.
 */
package com.welberex.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivitySingleTest {

    @Test
    public void showsTheSavedPictureAndSharesItsFile() throws Exception {
        File saved = Screens.picture("saved.jpeg", Color.BLUE);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), ShareActivitySingle.class);
        start.putExtra("ImagePath", saved.getPath());
        ShareActivitySingle screen = Robolectric.buildActivity(ShareActivitySingle.class, start).setup().get();

        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.share_image)).getDrawable()).getBitmap();
        // Matches Screens.picture's 64 by 48 size, so the picture is shown unscaled.
        assertEquals(64, shown.getWidth());
        assertEquals(48, shown.getHeight());
        // Pixel (32, 24) is the centre; a blue value above 200 allows for JPEG shift.
        assertTrue(Color.blue(shown.getPixel(32, 24)) > 200);

        screen.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
