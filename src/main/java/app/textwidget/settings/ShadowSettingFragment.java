/*
 * Shows and edits one settings row's shadow. On creation it reads the row by its _id argument and
 * fills in the enabled label and the colour swatch. A tap on the enabled row flips the label,
 * writes isShadowEnable and asks the configure activity to redraw. A tap on the colour row opens
 * ColorPickerDialog, and its pick goes to the host activity through SettingsCallback, not to this
 * fragment. Between taps, the label text YES or NO is the only record of whether the shadow is on.
 */
package app.textwidget.settings;

import android.content.ContentValues;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.draletro.textwidget.R;
import com.draletro.textwidget.TextWidgetConfigureActivity;

import colorpicker.ColorPickerDialog;
import model.WidgetPrefs;

/** Settings page for one widget's shadow: each change is written at once and the preview redrawn. */
public class ShadowSettingFragment extends Fragment implements View.OnClickListener {
    public int rowId = -1;
    public ImageView shadowColorView;
    private TextView shadowEnabledText;
    public int shadowColor = Color.BLACK;

    /**
     * Only _id goes into the arguments, which the fragment manager keeps when the fragment is
     * re-created; plain fields are reset then.
     */
    public static ShadowSettingFragment newInstance(int pageIndex, int _id, int widgetId) {
        ShadowSettingFragment f = new ShadowSettingFragment();
        Bundle args = new Bundle();
        args.putInt("_id", _id);
        f.setArguments(args);
        return f;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.shadow_setting_fragment, container, false);
        rowId = mArguments.getInt("_id", -1);
        WidgetPrefs widgetPrefs = WidgetPrefs.findById(getActivity(), rowId);
        shadowEnabledText = v.findViewById(R.id.txtShadowEnabled);
        shadowEnabledText.setText(widgetPrefs.isShadowEnable == 1 ? "YES" : "NO");
        shadowColorView = v.findViewById(R.id.imgShadowColorPreview);
        // Kept in a field so the picker can open with the stored colour marked.
        shadowColor = widgetPrefs.shadowColor;
        WidgetUtils.applyColor(shadowColorView, shadowColor);
        v.findViewById(R.id.viewIsShadow).setOnClickListener(this);
        v.findViewById(R.id.viewShadowColor).setOnClickListener(this);
        return v;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.viewShadowColor) {
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
            // colorTarget comes back as the dialogId of onColorSelected, which lets the host tell
            // this picker apart from the other colour pickers.
            colorPickerDialog.colorTarget = 3;
            colorPickerDialog.cancelable = true;
            // With useCallback set, the chosen colour reaches the host's onColorSelected. This
            // fragment's shadowColor and swatch change only if the host updates them.
            colorPickerDialog.useCallback = true;
            colorPickerDialog.initialColor = shadowColor;
            colorPickerDialog.show(getActivity());
        } else if (view.getId() == R.id.viewIsShadow) {
            // The current state is read back from the label: "yes" in any case counts as on, so
            // the tap turns it off, and any other text counts as off.
            boolean enable = !shadowEnabledText.getText().toString().equalsIgnoreCase("YES");
            shadowEnabledText.setText(enable ? "YES" : "NO");
            ContentValues values = new ContentValues();
            // Only the changed column goes into the update, so the other columns of the row stay
            // as they are stored.
            values.put("isShadowEnable", enable ? 1 : 0);
            WidgetPrefs.update(values, rowId, getActivity());
            ((TextWidgetConfigureActivity) getActivity()).refreshPreview();
        }
    }
}
