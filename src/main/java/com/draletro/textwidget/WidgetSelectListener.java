/*
 * Opens the configure screen for a tapped list row, passing the row's widget id under the standard
 * app-widget id extra so the screen loads that widget's settings.
 */
package com.draletro.textwidget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;

import model.WidgetPrefs;

/** The widget list's row listener: opens the configure screen for that row's widget. */
public final class WidgetSelectListener {
    private final WidgetListActivity activity;

    public WidgetSelectListener(WidgetListActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(WidgetPrefs settings) {
        activity.startActivity(new Intent(activity, TextWidgetConfigureActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, settings.widgetId));
    }
}
