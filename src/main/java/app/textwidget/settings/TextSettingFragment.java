/*
 * Builds the settings page for one widget's text: text color, background color, background
 * transparency, text size, font and the action on tap. onCreate loads the WidgetPrefs row named by
 * the "_id" argument. onCreateView inflates the layout, routes clicks and seek-bar events to this
 * fragment, then fills each control from that row and keeps textColor, backColor and textSize as
 * the current values. Each change clears the shared settingValues, puts one column into it, passes
 * it to WidgetPrefs.update and asks the host for a preview refresh. That refresh casts
 * settingsCallback to TextWidgetConfigureActivity, so the host must be that activity.
 */
package app.textwidget.settings;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletro.textwidget.R;
import com.draletro.textwidget.TextWidgetConfigureActivity;

import colorpicker.ColorPickerDialog;
import data.AppListAdapter;
import dialog.AppSelectListener;
import model.WidgetPrefs;
import ui.SpinnerSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings page for one widget's text. Every control writes its change at once through
 * WidgetPrefs.update and then asks the host to refresh the preview; there is no separate
 * save step.
 */
public class TextSettingFragment extends Fragment implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    /**
     * Database row key read from the "_id" argument, -1 when the argument is missing; text-size
     * writes use it as the row to update.
     */
    public int rowId = -1;
    public WidgetPrefs widgetPrefs;
    /**
     * Set in onAttach only when the host implements SettingsCallback; otherwise it stays null.
     */
    public SettingsCallback settingsCallback;
    /**
     * One scratch ContentValues reused by every writer; each clears it first so only the changed
     * column is sent.
     */
    public ContentValues settingValues;

    public ImageView actionOnTapImage;
    public Spinner fontSpinner;
    public ImageView textColorPreview, backColorPreview;
    public TextView transparentText, textSizeText;
    public CardView backColorCard, transparentCard;
    public SeekBar textSizeSeekBar;
    /**
     * These defaults only last until onCreateView copies the stored values over them.
     */
    public int textColor = Color.GRAY;
    public int backColor = Color.WHITE;
    public int textSize = 12;

    public static TextSettingFragment newInstance(int pageIndex, int _id, int widgetId) {
        TextSettingFragment f = new TextSettingFragment();
        Bundle args = new Bundle();
        args.putInt("pageindex", pageIndex);
        args.putInt("_id", _id);
        args.putInt("widgetId", widgetId);

        // Arguments go in a Bundle rather than the constructor so the framework can restore them
        // when it recreates the fragment.
        f.setArguments(args);

        return f;
    }

    @Override
    public final void onClick(View view) {
        ColorPickerDialog colorPickerDialog;
        // Each color row has two ids, the card and its preview image, so a tap on either opens the
        // same picker.
        switch (view.getId()) {
            case R.id.viewTextColor:
            case R.id.imgTextColorPreview:
                colorPickerDialog = new ColorPickerDialog();
                // 1 = text color, 2 = background color
                colorPickerDialog.colorTarget = 1;
                colorPickerDialog.cancelable = true;
                colorPickerDialog.useCallback = true;
                // The picker opens on the current color, which onCreateView took from the stored
                // row.
                colorPickerDialog.initialColor = textColor;
                colorPickerDialog.show(getActivity());
                break;
            case R.id.viewBackColor:
            case R.id.imgBackColorPreview:
                colorPickerDialog = new ColorPickerDialog();
                colorPickerDialog.colorTarget = 2;
                colorPickerDialog.cancelable = true;
                colorPickerDialog.useCallback = true;
                colorPickerDialog.initialColor = backColor;
                colorPickerDialog.show(getActivity());
                break;
            case R.id.viewIsTransparent:
                // Clearing drops any column left from an earlier write, such as textsize, so it is
                // not written again.
                settingValues.clear();
                // The label text is the only record of the toggle state: "YES" becomes "NO" and
                // stores 0, and any other text becomes "YES" and stores 1.
                if (transparentText.getText().toString().equalsIgnoreCase("YES")) {
                    transparentText.setText("NO");
                    settingValues.put("isBackTransparent", 0);

                    WidgetPrefs.update(settingValues, widgetPrefs.id,
                            getActivity());
                } else {
                    transparentText.setText("YES");
                    settingValues.put("isBackTransparent", 1);
                    WidgetPrefs.update(settingValues, widgetPrefs.id,
                            getActivity());
                }
                ((TextWidgetConfigureActivity) settingsCallback).refreshPreview();
                break;
            case R.id.imgTextSizeIncrease:
                // The ceiling of 100 matches the seek bar maximum set in onCreateView, so 99 steps to 100 and
                // a press at 100 does nothing.
                if (textSize < 100) {
                    textSize++;
                    // A setProgress call from code reaches onProgressChanged with fromUser false,
                    // so it does not overwrite textSize.
                    textSizeSeekBar.setProgress(textSize);

                    if (textSize == 0) {
                        textSize = 1;
                        textSizeSeekBar.setProgress(1);
                    }

                    settingValues.clear();
                    settingValues.put("textsize", textSize);
                    WidgetPrefs.update(settingValues, rowId, getActivity());

                    // Example: at 12 a press gives 13, stores textsize 13 and shows "13".
                    textSizeText.setText(textSize + "");
                    ((TextWidgetConfigureActivity) settingsCallback).refreshPreview();
                }
                break;
            case R.id.imgTextSizeDecrease:
                // Example: at 1 a press gives 0, the clamp below puts it back to 1, and 1 is
                // written again.
                if (textSize > 0) {
                    textSize--;
                    textSizeSeekBar.setProgress(textSize);

                    // size 0 is not allowed, clamp to 1
                    if (textSize == 0) {
                        textSize = 1;
                        textSizeSeekBar.setProgress(1);
                    }

                    settingValues.clear();
                    settingValues.put("textsize", textSize);
                    WidgetPrefs.update(settingValues, rowId, getActivity());

                    textSizeText.setText(textSize + "");
                    ((TextWidgetConfigureActivity) settingsCallback).refreshPreview();
                }
                break;
            case R.id.viewShowAd:
                // Only passes a fixed package name to WidgetUtils.openAppPage; no setting is
                // written and the preview is not refreshed.
                WidgetUtils.openAppPage("com.example.storepromo", getActivity());
                break;
            case R.id.viewActionOnTap:
                final FragmentActivity activity = getActivity();
                final Dialog dialog = new Dialog(activity);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(R.layout.app_selection_layout);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
                RecyclerView recyclerView =
                        dialog.findViewById(R.id.recycler_view);
                recyclerView.setHasFixedSize(true);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                List<String> appData = new ArrayList<>();

                // A MAIN plus LAUNCHER query returns one entry per launchable activity, so an app
                // with several launcher activities adds its package name more than once.
                Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                List<ResolveInfo> mApplications = activity.getPackageManager().queryIntentActivities(mainIntent, 0);
                for (ResolveInfo info : mApplications) {
                    appData.add(info.activityInfo.applicationInfo.packageName);
                }

                // special choices listed before the installed apps
                appData.add(0, "noAction");
                appData.add(1, "widgetSetting");

                // The count passed is appData.size(), which includes the two special entries, and
                // the listener gets the same list, so each row position maps to the same string in
                // both.
                recyclerView.setAdapter(new AppListAdapter(activity, appData,
                        appData.size(), new AppSelectListener(this, appData, activity, dialog)));
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags change textSize here. Calls to setProgress from the buttons and from onCreateView
        // have already set textSize themselves. Nothing is stored until the touch ends.
        if (fromUser && seekBar.getId() == R.id.seekbarTextSize) {
            textSize = progress;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Drags are stored only here, once the touch ends. The seek bar's minimum is 0, so a drag to 0
     * is stored as 1 and the bar jumps back to 1.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.seekbarTextSize) {
            if (textSize == 0) {
                textSize = 1;
                textSizeSeekBar.setProgress(1);
            }

            settingValues.clear();
            settingValues.put("textsize", textSize);
            WidgetPrefs.update(settingValues, rowId, getActivity());

            textSizeText.setText(textSize + "");
        }
        ((TextWidgetConfigureActivity) settingsCallback).refreshPreview();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SettingsCallback) {
            settingsCallback = (SettingsCallback) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 when no "_id" was passed; that value then goes to findById.
        rowId = mArguments.getInt("_id", -1);

        mArguments.getInt("widgetId", -1);
        // The view code reads every field of widgetPrefs to fill the controls, so it must be
        // loaded before onCreateView runs.
        widgetPrefs = WidgetPrefs.findById(getActivity(), rowId);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.text_setting_fragment, container, false);
        // Created before any listener is attached, so it exists by the time the first click or
        // drag arrives.
        settingValues = new ContentValues();
        CardView textColorCard;

        actionOnTapImage = v.findViewById(R.id.imgActionOnTap);
        actionOnTapImage.setOnClickListener(this);
        v.findViewById(R.id.viewActionOnTap).setOnClickListener(this);
        ImageView tsDecreaseSize = v.findViewById(R.id.imgTextSizeDecrease);
        tsDecreaseSize.setOnClickListener(this);
        ImageView tsIncreaseSize = v.findViewById(R.id.imgTextSizeIncrease);
        tsIncreaseSize.setOnClickListener(this);
        v.findViewById(R.id.viewShowAd).setOnClickListener(this);
        textSizeText = v.findViewById(R.id.txtTextSize);
        backColorCard = v.findViewById(R.id.viewBackColor);
        backColorPreview = v.findViewById(R.id.imgBackColorPreview);
        backColorCard.setOnClickListener(this);
        backColorPreview.setOnClickListener(this);
        v.findViewById(R.id.viewFont).setOnClickListener(this);
        fontSpinner = v.findViewById(R.id.spinnerFont);
        transparentText = v.findViewById(R.id.txtTransparentBackground);
        transparentCard = v.findViewById(R.id.viewIsTransparent);
        textSizeSeekBar = v.findViewById(R.id.seekbarTextSize);
        // Placeholder only; the stored flag replaces it further down.
        transparentText.setText("YES");
        textColorCard = v.findViewById(R.id.viewTextColor);
        textColorPreview = v.findViewById(R.id.imgTextColorPreview);
        textColorPreview.setOnClickListener(this);
        transparentCard.setOnClickListener(this);
        // A maximum of 100 matches the ceiling in the increase branch. The minimum stays 0, which
        // is why each writer clamps 0 to 1.
        textSizeSeekBar.setMax(100);
        // Shows the default 12 for now; the stored size replaces it further down.
        textSizeSeekBar.setProgress(textSize);
        textSizeSeekBar.setOnSeekBarChangeListener(this);
        textSizeText.setText(textSize + "");
        textColorCard.setOnClickListener(this);
        ArrayAdapter<String> adapter = new FontAdapter(this, getActivity(),
                getResources().getStringArray(R.array.arrayFonts));

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fontSpinner.setAdapter(adapter);
        // Font choices are handled by SpinnerSelectListener, which gets this fragment; nothing in
        // this class writes the font.
        fontSpinner.setOnItemSelectedListener(new SpinnerSelectListener(3, this));

        // Only a stored 1 shows "YES"; any other value shows "NO".
        if (widgetPrefs.isBackTransparent == 1) {
            transparentText.setText("YES");
        } else {
            transparentText.setText("NO");
        }

        // This call comes from code, so onProgressChanged ignores it, and textSize is assigned on
        // the next line instead.
        textSizeSeekBar.setProgress(widgetPrefs.textSize);
        textSize = widgetPrefs.textSize;

        WidgetUtils.applyColor(textColorPreview, widgetPrefs.textColor);
        textColor = widgetPrefs.textColor;

        textSizeText.setText(widgetPrefs.textSize + "");

        WidgetUtils.applyColor(backColorPreview, widgetPrefs.backColor);
        backColor = widgetPrefs.backColor;

        // fontIndex is used as the position in the arrayFonts list that backs the spinner.
        fontSpinner.setSelection(widgetPrefs.fontIndex);

        // A null value, or one of three characters or fewer, leaves the layout's default image.
        // Example: "noAction" has eight characters, so it passes and gets the no-action icon.
        if (widgetPrefs.actionOnClick != null && widgetPrefs.actionOnClick.length() > 3) {
            if (widgetPrefs.actionOnClick.equalsIgnoreCase("noAction")) {
                actionOnTapImage.setImageDrawable(getResources().getDrawable(R.drawable.icn_no_action));
            } else if (widgetPrefs.actionOnClick
                    .equalsIgnoreCase("widgetSetting")) {
                actionOnTapImage.setImageDrawable(getResources()
                        .getDrawable(R.drawable.icn_widget_setting));
            } else {
                // any other value is the package name of the app to launch
                actionOnTapImage.setImageDrawable(WidgetUtils.getAppIcon(getActivity(),
                        widgetPrefs.actionOnClick));
            }
        }
        return v;
    }
}
