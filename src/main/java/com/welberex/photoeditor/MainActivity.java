/*
 * Builds the launcher at run time from two parallel arrays. Each button gets its label from LABELS
 * and, as its tag, the activity class at the same index in SCREENS. One shared click handler
 * starts whatever class the tapped view carries. Before building the buttons, onCreate creates the
 * save folder and starts loading the shared interstitial, so the ad may already be loaded when a
 * frame saves.
 */
package com.welberex.photoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.InterstitialAd;
import com.welberex.photoeditor.collage.FiveCollageGrid;
import com.welberex.photoeditor.collage.FourCollageGrid;
import com.welberex.photoeditor.collage.OneCollageGrid;
import com.welberex.photoeditor.collage.SixCollageGrid;
import com.welberex.photoeditor.collage.ThreeCollageGrid;
import com.welberex.photoeditor.collage.TwoCollageGrid;
import com.welberex.photoeditor.pip.PIPGrid;

import java.io.File;

/**
 * The launcher: one button for each screen the app opens. It also makes the folder that the
 * collage frames save into, and loads the interstitial ad that the frames show after a save.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * LABELS and SCREENS must keep the same length and order, because index i of one pairs with
     * index i of the other. If SCREENS is shorter, onCreate throws ArrayIndexOutOfBoundsException.
     */
    static final String[] LABELS = {"PIP", "1 photo", "2 photos", "3 photos", "4 photos", "5 photos", "6 photos"};
    static final Class<?>[] SCREENS = {
            PIPGrid.class,
            OneCollageGrid.class,
            TwoCollageGrid.class,
            ThreeCollageGrid.class,
            FourCollageGrid.class,
            FiveCollageGrid.class,
            SixCollageGrid.class,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mkdirs returns false without throwing when the folder already exists or cannot be made,
        // and that result is ignored here.
        new File(Environment.getExternalStorageDirectory(), "PIPCollage").mkdirs();
        AdManager.interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.ad_banner));
        AdManager.interstitialAd.loadAd();

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < LABELS.length; i++) {
            Button button = new Button(this);
            button.setText(LABELS[i]);
            // The tag is the only link from a button to its screen, so onClick needs no per-button
            // listener.
            button.setTag(SCREENS[i]);
            button.setOnClickListener(this);
            buttons.addView(button);
        }
        setContentView(buttons);
    }

    @Override
    public void onClick(View view) {
        // The cast holds because every view wired to this listener got a Class tag in onCreate.
        startActivity(new Intent(this, (Class<?>) view.getTag()));
    }
}
