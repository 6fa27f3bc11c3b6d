/*
 * After every edit of the text field, stores the whole text as the row's textItself and asks the
 * activity to refresh its preview. Only the after-change hook does any work.
 */
package com.draletro.textwidget;

import android.text.Editable;
import android.text.TextWatcher;

import model.WidgetPrefs;

/** The text field's watcher: the typed text is stored as textItself and the preview refreshed. */
public final class TextInputWatcher implements TextWatcher {
    private final TextWidgetConfigureActivity activity;

    public TextInputWatcher(TextWidgetConfigureActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The activity's ContentValues is shared, so it is cleared first; otherwise columns left
        // from an earlier use would be written again along with the text.
        activity.values.clear();
        activity.values.put("textItself", s.toString());
        WidgetPrefs.update(activity.values, activity.settings.id, activity);
        activity.refreshPreview();
    }
}
