/*
 * Shows one row of eight fixed colour swatches in an AlertDialog. The caller sets the public
 * fields before calling show. colorTarget is echoed back as the dialogId, initialColor picks the
 * swatch to draw smaller, cancelable allows back-button dismissal, and useCallback decides whether
 * a tap reports its colour. Each swatch's listener captures the dialog and its own colour.
 */
package colorpicker;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.textwidget.settings.SettingsCallback;

/** A dialog of a few colours; a pick or a cancel is told to the host, a SettingsCallback. */
public class ColorPickerDialog {
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.GRAY, Color.RED, Color.GREEN,
            Color.BLUE, Color.YELLOW, Color.MAGENTA};
    public int colorTarget;
    public boolean cancelable;
    public boolean useCallback;
    public int initialColor;

    public void show(FragmentActivity activity) {
        // Throws ClassCastException if the activity does not implement SettingsCallback.
        SettingsCallback callback = (SettingsCallback) activity;
        LinearLayout row = new LinearLayout(activity);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(row).setCancelable(cancelable)
                .setOnCancelListener(d -> callback.onDialogCancelled()).create();
        // Converts 32 dp to pixels; at density 2.0, size is 64 px.
        int size = (int) (32 * activity.getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            View swatch = new View(activity);
            swatch.setBackgroundColor(color);
            // the initial colour, drawn smaller
            if (color == initialColor) {
                swatch.setScaleX(0.7f);
                swatch.setScaleY(0.7f);
            }
            swatch.setOnClickListener(v -> {
                // dismiss does not fire the cancel listener, so a pick never also reports
                // onDialogCancelled.
                dialog.dismiss();
                if (useCallback) {
                    callback.onColorSelected(colorTarget, color);
                }
            });
            // Width 0 with weight 1 shares the row equally among the eight swatches, and each
            // swatch is size pixels tall.
            row.addView(swatch, new LinearLayout.LayoutParams(0, size, 1));
        }
        dialog.show();
    }
}
