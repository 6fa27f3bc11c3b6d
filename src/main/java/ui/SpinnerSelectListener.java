/*
 * Stores the font spinner's selected position as the row's fontIndex and refreshes the preview.
 * The position must follow arrayFonts order, because TextWidget.draw looks the font up by that
 * index.
 */
package ui;

import android.content.ContentValues;
import android.view.View;
import android.widget.AdapterView;

import com.draletro.textwidget.TextWidgetConfigureActivity;

import app.textwidget.settings.TextSettingFragment;
import model.WidgetPrefs;

/** The font spinner's listener: a pick stores its index as fontIndex and refreshes the preview. */
public class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final TextSettingFragment fragment;

    public SpinnerSelectListener(int kind, TextSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only fontIndex is written; onNothingSelected leaves the stored index as it was.
        ContentValues values = new ContentValues();
        values.put("fontIndex", position);
        WidgetPrefs.update(values, fragment.rowId, fragment.getActivity());
        ((TextWidgetConfigureActivity) fragment.getActivity()).refreshPreview();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
