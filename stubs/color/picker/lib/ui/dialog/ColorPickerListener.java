// Stand-in for the colour picker library's listener (ColorPickerDialogListener), which no registry serves.
package color.picker.lib.ui.dialog;

/** Implemented by the activity that shows the colour picker dialog. */
public interface ColorPickerListener {

    /** The user chose colour for the dialog dialogId. */
    void onColorSelected(int dialogId, int color);

    /** The dialog dialogId went away. */
    void onColorPreview(int dialogId);
}
