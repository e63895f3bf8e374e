/*
 * Displays the saved image named by the ImagePath extra and shares that same file through a send
 * chooser. onCreate stores the path in imagePath so the click handler can build the stream Uri
 * from it later.
 */
package com.welberex.photoeditor;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows a saved collage (the JPEG at "ImagePath") and shares it through the system chooser.
 */
public class ShareActivitySingle extends AppCompatActivity implements View.OnClickListener {

    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_single);
        imagePath = getIntent().getStringExtra("ImagePath");
        ((ImageView) findViewById(R.id.share_image)).setImageDrawable(Drawable.createFromPath(imagePath));
        findViewById(R.id.share_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        // The stream is a file Uri built from the stored path. The MIME type above tells receivers
        // to expect a JPEG.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        startActivity(Intent.createChooser(share, "Share image"));
    }
}
