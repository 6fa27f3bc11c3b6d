/*
 * Lets the user set up a home-screen text widget: it reads the widget id from the launching
 * intent, loads that widget's stored settings row or inserts a row of defaults, and shows the
 * settings pages in a tabbed pager beside a live preview. Settings pages and color dialogs write
 * single columns back through WidgetPrefs.update, keyed by the row id, and refreshPreview then
 * reloads the row and redraws. The saved flag ties the row's lifetime to the flow: a freshly
 * inserted row is deleted in onDestroy unless the add button was pressed, while a row that already
 * existed is kept. Pressing add updates the widget and returns its id to the host as the result.
 */
package com.draletro.textwidget;

import android.appwidget.AppWidgetManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.draletro.textwidget.data.WidgetContentProvider;

import fonts.FontAdapter;

import java.util.ArrayList;

import m1.a_2;

import model.WidgetPrefs;

import app.textwidget.settings.SettingsCallback;
import app.textwidget.settings.SettingsPagerAdapter;
import app.textwidget.settings.ShadowSettingFragment;
import app.textwidget.settings.TextSettingFragment;
import app.textwidget.settings.WidgetUtils;

/**
 * Serves as the settings callback for color dialogs, the click listener for the add button, and a
 * FontAdapter.
 */
public class TextWidgetConfigureActivity extends AppCompatActivity implements SettingsCallback, View.OnClickListener, FontAdapter {

    /**
     * Stays INVALID_APPWIDGET_ID when the intent carries no id, which makes onCreate finish at
     * once.
     */
    public int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    public EditText textInput;
    public ImageView preview;
    public TabLayout tabLayout;
    public ViewPager pager;
    /**
     * The stored row being edited; its id is the key for every update and for the delete in
     * onDestroy.
     */
    public WidgetPrefs settings;
    /**
     * Scratch values reused by onColorSelected, cleared before each use so that only one column is
     * written per update.
     */
    public ContentValues values;
    /**
     * True once the row should outlive this screen: set in onCreate when the row already existed,
     * and in onClick when the user confirms.
     */
    public boolean saved = false;

    /**
     * Reloads the row by its id so the preview reflects columns written elsewhere, then posts the
     * redraw to the preview's message queue so it runs on the UI thread after work already queued
     * there. Requires settings to be non-null.
     */
    public final void refreshPreview() {
        settings = WidgetPrefs.findById(this, settings.id);
        preview.post(new PreviewTask(13, this));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // INVALID_APPWIDGET_ID is 0, the same value as RESULT_CANCELED, so leaving before the add
        // button tells the host to drop the widget.
        this.setResult(AppWidgetManager.INVALID_APPWIDGET_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            a_2.u(window);
        }
        setContentView(R.layout.text_widget_configure);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.getSupportActionBar().l2();

        values = new ContentValues();

        textInput = findViewById(R.id.txtWidgetText);

        preview = findViewById(R.id.imgTextWidgetPreview);
        this.pager = findViewById(R.id.pager);

        tabLayout = findViewById(R.id.tab_layout);

        // Keep the tabs in step with the pager
        TabLayout.TabLayoutOnPageChangeListener pageListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        // The list can still be null on a fresh pager, and appending to it directly would then
        // throw.
        if (this.pager.mOnPageChangeListeners == null) {
            this.pager.mOnPageChangeListeners = new ArrayList<>();
        }
        this.pager.mOnPageChangeListeners.add(pageListener);
        tabLayout.setOnTabSelectedListener(new TabSelectListener(this, 1));

        findViewById(R.id.add_button).setOnClickListener(this);

        // Find the widget id from the intent.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null)
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        // If this activity was started with an intent without an app widget ID, finish with an error.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // Returning here leaves settings null, so onDestroy skips its delete.
            this.finish();
            return;
        }

        // Looks up a row already bound to this widget id; null means a newly placed widget that
        // has no settings yet.
        settings = WidgetPrefs.findByWidgetId(this, widgetId);

        if (settings != null) {
            // The adapter receives the row id and the widget id, so the pages it creates read and
            // write this same row.
            SettingsPagerAdapter adapter = new SettingsPagerAdapter(this.mFragments.getSupportFragmentManager(), settings.id, settings.widgetId);
            pager.setAdapter(adapter);
            pager.mPopulatePending = false;
            // Opens on the first page before the tabs are built from the adapter's pages.
            pager.setCurrentItemInternal(0, 0, false, false);
            tabLayout.setupWithViewPager(pager);
            // The row was configured before, so backing out must not delete it.
            saved = true;
        } else {
            // Create and store default settings for the new widget
            WidgetPrefs newSettings = new WidgetPrefs();
            newSettings.imagePath = null;
            newSettings.widgetId = widgetId;
            newSettings.imageName = "";
            // Defaults: only the first frame is on (black, width 5), the background is transparent
            // and the shadow is off, though its color and its 5,5 offset are preset for when it is
            // turned on.
            newSettings.frame1Enabled = 1;
            newSettings.frame1Color = Color.BLACK;
            newSettings.frame1Radius = 0;
            newSettings.frame1Width = 5;
            newSettings.createdOn = System.currentTimeMillis();
            newSettings.description = "";
            newSettings.albumName = "";
            newSettings.flag = "new";
            newSettings.frame2Enabled = 0;
            newSettings.frame2Color = Color.WHITE;
            newSettings.frame2Radius = 0;
            newSettings.frame2Width = 10;
            newSettings.frame3Enabled = 0;
            newSettings.frame3Color = Color.DKGRAY;
            newSettings.frame3Radius = 0;
            newSettings.frame3Width = 5;
            newSettings.textSize = 12;
            newSettings.shadowColor = Color.BLACK;
            newSettings.text = "Your text";
            newSettings.isNoAction = 0;
            newSettings.isBold = 0;
            newSettings.isBackTransparent = 1;
            newSettings.gravity = 0;
            newSettings.fontIndex = 0;
            newSettings.textColor = Color.GRAY;
            newSettings.backColor = Color.WHITE;
            newSettings.alignment = 0;
            newSettings.shadowRadius = 1;
            newSettings.shadowX = 5;
            newSettings.shadowY = 5;
            newSettings.isShadowEnable = 0;
            newSettings.actionOnClick = "widgetSetting";

            // Keys are the provider's column names exactly as spelled here, including
            // frame1Radious and shadowRadious; the text is stored under textItself.
            ContentValues newValues = new ContentValues();
            newValues.put("createdon", newSettings.createdOn);
            newValues.put("description", newSettings.description);
            newValues.put("flag", newSettings.flag);
            newValues.put("albumName", newSettings.albumName);
            newValues.put("widgetId", newSettings.widgetId);
            newValues.put("frame1Radious", newSettings.frame1Radius);
            newValues.put("frame1Color", newSettings.frame1Color);
            newValues.put("frame1Enabled", newSettings.frame1Enabled);
            newValues.put("frame2Radious", newSettings.frame2Radius);
            newValues.put("frame2Color", newSettings.frame2Color);
            newValues.put("frame2Enabled", newSettings.frame2Enabled);
            newValues.put("frame3Radious", newSettings.frame3Radius);
            newValues.put("frame3Color", newSettings.frame3Color);
            newValues.put("frame3Enabled", newSettings.frame3Enabled);
            newValues.put("frame1Width", newSettings.frame1Width);
            newValues.put("frame2Width", newSettings.frame2Width);
            newValues.put("frame3Width", newSettings.frame3Width);
            newValues.put("imageName", newSettings.imageName);
            newValues.put("imagePath", newSettings.imagePath);
            newValues.put("actionOnClick", newSettings.actionOnClick);
            newValues.put("alignment", newSettings.alignment);
            newValues.put("backColor", newSettings.backColor);
            newValues.put("textColor", newSettings.textColor);
            newValues.put("fontIndex", newSettings.fontIndex);
            newValues.put("gravity", newSettings.gravity);
            newValues.put("isBackTransparent", newSettings.isBackTransparent);
            newValues.put("isBold", newSettings.isBold);
            newValues.put("isNoAction", newSettings.isNoAction);
            newValues.put("textItself", newSettings.text);
            newValues.put("shadowColor", newSettings.shadowColor);
            newValues.put("shadowRadious", newSettings.shadowRadius);
            newValues.put("shadowX", newSettings.shadowX);
            newValues.put("shadowY", newSettings.shadowY);
            newValues.put("textsize", newSettings.textSize);
            newValues.put("isShadowEnable", newSettings.isShadowEnable);
            newValues.put("isStrokeEnable", newSettings.isStrokeEnable);
            newValues.put("strokeColor", newSettings.strokeColor);
            // Inserting now, before any page exists, gives the row the id that the adapter and
            // every later update rely on; the id is the last path segment of the returned URI.
            newSettings.id = (int) ContentUris.parseId(getContentResolver().insert(WidgetContentProvider.CONTENT_URI, newValues));
            settings = newSettings;

            // Same wiring as the existing-row branch, now with the new id; saved stays false, so
            // the row is removed if the user backs out.
            SettingsPagerAdapter adapter = new SettingsPagerAdapter(this.mFragments.getSupportFragmentManager(), settings.id, settings.widgetId);
            pager.setAdapter(adapter);
            pager.mPopulatePending = false;
            pager.setCurrentItemInternal(0, 0, false, false);
            tabLayout.setupWithViewPager(pager);
        }

        // Filled before the watcher is attached, so loading the stored text does not count as an
        // edit.
        textInput.setText(settings.text);

        // Both branches have set settings by this point, as refreshPreview needs.
        refreshPreview();

        textInput.addTextChangedListener(new TextInputWatcher(this,2));

        WidgetUtils.setupActivity(this);

    }

    @Override
    public final void onDestroy() {
        // A row inserted by this screen but never confirmed with the add button is removed, so an
        // abandoned widget leaves no settings behind.
        if (!saved && settings != null) {
            // Delete widget settings
            getContentResolver().delete(WidgetContentProvider.CONTENT_URI, "_id=" + settings.id, null);
        }
        super.onDestroy();
    }

    @Override
    public final void onDialogCancelled() {
    }

    @Override
    public final void onColorSelected(int dialogId, int color) {

        if (dialogId == 1) { // Text color
            values.clear();
            values.put("textColor", color);
            WidgetPrefs.update(values, settings.id, this);

            // Walks every fragment the manager holds, since the pager may keep several pages
            // alive, and updates each matching one.
            for (Fragment f : mFragments.getSupportFragmentManager().mFragmentStore.getFragments()) {
                if (f instanceof TextSettingFragment) {
                    TextSettingFragment textFrg = (TextSettingFragment)f;
                    WidgetUtils.applyColor(textFrg.textColorPreview, color);
                    textFrg.textColor = color;
                }
            }
        } else if (dialogId == 2) { // Back color
            values.clear();
            values.put("backColor", color);
            WidgetPrefs.update(values, settings.id, this);

            for (Fragment f : mFragments.getSupportFragmentManager().mFragmentStore.getFragments()) {
                if (f instanceof TextSettingFragment) {
                    TextSettingFragment textFrg = (TextSettingFragment)f;
                    WidgetUtils.applyColor(textFrg.backColorPreview, color);
                    textFrg.backColor = color;
                }
            }
        } else if (dialogId == 3) { // Shadow color
            values.clear();
            values.put("shadowColor", color);
            WidgetPrefs.update(values, settings.id, this);

            for (Fragment f : mFragments.getSupportFragmentManager().mFragmentStore.getFragments()) {
                if (f instanceof ShadowSettingFragment) {
                    ShadowSettingFragment shadowFrg = (ShadowSettingFragment)f;
                    WidgetUtils.applyColor(shadowFrg.shadowColorView, color);
                    shadowFrg.shadowColor = color;
                }
            }
        }

        // Runs after the write, so the reloaded row already holds the new color.
        refreshPreview();
    }

    @Override
    public void onClick(View view) {
        // Only the add button is registered with this listener in onCreate; the id check keeps any
        // other view from confirming.
        if (view.getId() == R.id.add_button) {
            // It is the responsibility of the configuration activity to update the app widget
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            TextWidget.updateAppWidget(this, appWidgetManager, widgetId);

            // Make sure we pass back the original appWidgetId
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            // Set before finish so that onDestroy keeps the row the widget now draws from.
            saved = true;
            setResult(RESULT_OK, resultValue);
            finish();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true; any other item returns false without reaching the
        // superclass.
        switch (item.getItemId()) {
            case R.id.action_about:
                WidgetUtils.showAbout(this);
                return true;
            case R.id.action_rateus:
                WidgetUtils.rateApp(this.getPackageName(),this);
                return true;
            case R.id.action_moreapps:
                WidgetUtils.showMoreApps(this);
                return true;
            case R.id.action_license:
                WidgetUtils.showLicense(this);
                return true;
        }
        return false;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Returns true so the inflated menu is shown.
        return true;
    }

    @Override
    public final void onStop() {
        // Only defers to the superclass; the row is kept or deleted in onDestroy, not here.
        super.onStop();
    }
}
