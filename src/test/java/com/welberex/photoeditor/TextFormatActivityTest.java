/*
 * Checks that the text screen's done button finishes with RESULT_OK and a PNG of the typed text in
 * the "Bitmap" extra. typeAndConfirm builds a fresh activity for each string, so the two runs
 * share no state. The test then compares the decoded widths and scans one image for white pixels.
 */
package com.welberex.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextFormatActivityTest {

    @Test
    public void doneReturnsThePngOfTheTypedText() {
        Bitmap shortText = typeAndConfirm("Hi");
        Bitmap longText = typeAndConfirm("Hello collage");

        // The image width follows the text: "Hello collage" must decode wider than "Hi".
        assertTrue(longText.getWidth() > shortText.getWidth());
        boolean textDrawn = false;
        // Every pixel is scanned, and a single exact Color.WHITE pixel anywhere is enough to pass.
        for (int x = 0; x < longText.getWidth(); x++) {
            for (int y = 0; y < longText.getHeight(); y++) {
                textDrawn |= longText.getPixel(x, y) == Color.WHITE;
            }
        }
        assertTrue(textDrawn);
    }

    private Bitmap typeAndConfirm(String text) {
        TextFormatActivity screen = Robolectric.buildActivity(TextFormatActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.text_input)).setText(text);
        screen.findViewById(R.id.text_done).performClick();

        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // A missing extra makes png null and the next line throws, which fails the test.
        byte[] png = shadow.getResultIntent().getByteArrayExtra("Bitmap");
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }
}
