/*
 * Handles a pick in the tap-action dialog. It looks up the entry at the tapped position, writes it
 * as the row's actionOnClick, and shows the same icon the list used on the text page. It then
 * refreshes the preview and closes the dialog. The activity passed in must be the configure screen
 * for the refresh cast to hold.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;

import com.draletro.textwidget.TextWidgetConfigureActivity;

import app.textwidget.settings.TextSettingFragment;
import data.AppListAdapter;
import model.WidgetPrefs;

import java.util.List;

/** A pick in the tap-action dialog: stored as actionOnClick, its icon shown, the dialog closed. */
public class AppSelectListener {
    public final TextSettingFragment fragment;
    public final List<String> entries;
    public final Activity activity;
    public final Dialog dialog;

    public AppSelectListener(TextSettingFragment fragment, List<String> entries, Activity activity, Dialog dialog) {
        this.fragment = fragment;
        this.entries = entries;
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onAppSelected(int position) {
        // entries must be the same list, in the same order, that AppListAdapter shows, or the
        // position picks a different entry.
        String entry = entries.get(position);
        ContentValues values = new ContentValues();
        values.put("actionOnClick", entry);
        WidgetPrefs.update(values, fragment.rowId, activity);
        fragment.actionOnTapImage.setImageDrawable(AppListAdapter.iconFor(activity, entry));
        ((TextWidgetConfigureActivity) activity).refreshPreview();
        dialog.dismiss();
    }
}
