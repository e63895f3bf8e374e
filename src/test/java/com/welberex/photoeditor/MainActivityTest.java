/*
 * Starts the main screen and checks that its first content child holds seven buttons labelled with
 * LABELS in order, and that the save folder exists after start-up.
 */
package com.welberex.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsOneButtonPerScreenAndMakesTheSaveFolder() {
        MainActivity start = Robolectric.setupActivity(MainActivity.class);
        // The first child of the content frame is the button container; a child's index matches
        // its label's index.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) start.findViewById(android.R.id.content)).getChildAt(0);

        assertEquals(7, buttons.getChildCount());
        for (int i = 0; i < 7; i++) {
            assertEquals(MainActivity.LABELS[i], ((Button) buttons.getChildAt(i)).getText().toString());
        }
        assertTrue(Screens.folder().isDirectory());
    }
}
