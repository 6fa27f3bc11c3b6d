package d;

import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.draletro.textwidget.TextWidgetConfigureActivity;
import com.draletro.textwidget.WidgetListActivity;

import model.WidgetPrefs;

/** The widget list's row listener: opens the configure screen for that row's widget. */
public final class b_2 {
    private final WidgetListActivity activity;

    public b_2(WidgetListActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(WidgetPrefs settings) {
        activity.startActivity(new Intent(activity, TextWidgetConfigureActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, settings.widgetId));
    }
}
