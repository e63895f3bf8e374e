/*
 * Turns typed text into an image for a sticker. The done button reads the field and renders it
 * with drawText into a bitmap sized to fit the text. That bitmap is PNG-encoded and its bytes go
 * back to the caller before the screen finishes. The whole exchange is one result: the caller gets
 * either the byte extra with RESULT_OK, or no result at all.
 */
package com.welberex.photoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;

/**
 * Lets the user type a text for a text sticker. Done draws it into a bitmap and returns its PNG
 * bytes as "Bitmap" with RESULT_OK; Back (or Done with no text) returns nothing.
 */
public class TextFormatActivity extends AppCompatActivity implements View.OnClickListener {

    EditText textInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_format);
        textInput = (EditText) findViewById(R.id.text_input);
        findViewById(R.id.text_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String text = textInput.getText().toString();
        // An empty field sets no result, so the caller receives the default RESULT_CANCELED.
        if (text.length() > 0) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // PNG keeps the transparent pixels around the glyphs, and the quality argument 100 has
            // no effect for PNG.
            drawText(text).compress(Bitmap.CompressFormat.PNG, 100, bytes);
            Intent result = new Intent();
            result.putExtra("Bitmap", bytes.toByteArray());
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /** White text with a dark shadow, so it reads on light and dark photos alike. */
    private Bitmap drawText(String text) {
        float density = getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Sizes scale with density. At density 2 the text is 64 px, and the shadow has a 4 px
        // radius offset 2 px right and down.
        paint.setTextSize(32 * density);
        paint.setShadowLayer(2 * density, density, density, Color.BLACK);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int padding = (int) (4 * density);
        // Width is the measured text width rounded up, plus padding on both sides. At density 2
        // the padding is 8, so text measuring 100.3 px gives 101 + 16 = 117 px.
        int width = (int) Math.ceil(paint.measureText(text)) + 2 * padding;
        // FontMetrics.top is negative because it lies above the baseline, so bottom - top is the
        // full line height, including descenders.
        int height = (int) Math.ceil(metrics.bottom - metrics.top) + 2 * padding;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Placing the baseline at padding - top puts the highest possible glyph edge exactly at
        // the top padding.
        new Canvas(bitmap).drawText(text, padding, padding - metrics.top, paint);
        return bitmap;
    }
}
