// Stand-in for the colorpickerview library's dialog (ColorPickerDialogFragment) and its listener, which no registry serves.
package com.github.danielnilsson9.colorpickerview.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Lets the user mix a colour with red, green and blue sliders (and alpha when asked) over a
 * preview; OK hands it to the hosting activity's ColorPickerDialogListener.
 */
public class ColorPickerDialogFragment extends DialogFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private final SeekBar[] sliders = new SeekBar[4];
    private View preview;

    /** The dialog dialogId with its title, OK text, initial colour, and the alpha slider if asked. */
    public static DialogFragment newInstance(int dialogId, String title, String okText, int color, boolean showAlpha) {
        Bundle args = new Bundle();
        args.putInt("id", dialogId);
        args.putString("title", title);
        args.putString("ok", okText);
        args.putInt("color", color);
        args.putBoolean("alpha", showAlpha);
        ColorPickerDialogFragment dialog = new ColorPickerDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args.getString("title") != null) {
            getDialog().setTitle(args.getString("title"));
        }
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        preview = new View(getActivity());
        content.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        int color = args.getInt("color");
        // Red, green, blue and alpha sliders stand in for the library's colour panel, which picks
        // hue, saturation and value.
        int[] start = {Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color)};
        for (int i = 0; i < sliders.length; i++) {
            sliders[i] = new SeekBar(getActivity());
            sliders[i].setMax(255);
            sliders[i].setProgress(start[i]);
            sliders[i].setOnSeekBarChangeListener(this);
            if (i < 3 || args.getBoolean("alpha")) {
                content.addView(sliders[i]);
            }
        }
        Button ok = new Button(getActivity());
        ok.setText(args.getString("ok") != null ? args.getString("ok") : "OK");
        ok.setOnClickListener(this);
        content.addView(ok);
        preview.setBackgroundColor(chosenColor());
        return content;
    }

    int chosenColor() {
        return Color.argb(sliders[3].getProgress(), sliders[0].getProgress(), sliders[1].getProgress(), sliders[2].getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        preview.setBackgroundColor(chosenColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /** OK. */
    @Override
    public void onClick(View view) {
        ((ColorPickerDialogListener) getActivity()).onColorSelected(getArguments().getInt("id"), chosenColor());
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((ColorPickerDialogListener) getActivity()).onDialogDismissed(getArguments().getInt("id"));
    }

    /** Implemented by the activity that shows the dialog. */
    public interface ColorPickerDialogListener {

        /** The user chose colour for the dialog dialogId. */
        void onColorSelected(int dialogId, int color);

        /** The dialog dialogId went away. */
        void onDialogDismissed(int dialogId);
    }
}
