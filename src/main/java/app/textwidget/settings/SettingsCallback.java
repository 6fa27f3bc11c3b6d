/*
 * Implemented by the activity that ColorPickerDialog.show casts its host to.
 */
package app.textwidget.settings;

/** The host of the settings pages, told what the colour picker chose. */
public interface SettingsCallback {
    void onDialogCancelled();

    void onColorSelected(int dialogId, int color);
}
