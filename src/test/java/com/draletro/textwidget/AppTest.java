/*
 * Base class for the Robolectric tests. It binds widget ids to a provider through the shadow
 * AppWidgetManager and starts the configure activity with the configure action and widget-id
 * extra, as a home screen would. It reads rows back through WidgetPrefs. Native graphics mode lets
 * TextWidget.draw produce real bitmaps.
 */
package com.draletro.textwidget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import model.WidgetPrefs;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Places widgets and opens their configure screen as the home screen does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    final Application app = RuntimeEnvironment.getApplication();
    final AppWidgetManager manager = AppWidgetManager.getInstance(app);

    void place(int widgetId, Class<?> provider) {
        // Ties the id to the given provider so the manager knows it as a placed widget.
        shadowOf(manager).bindAppWidgetId(widgetId, new ComponentName(app, provider));
    }

    ActivityController<TextWidgetConfigureActivity> open(int widgetId) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, TextWidgetConfigureActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // setup() takes the activity through create, start, resume and visible, so the screen is
        // laid out when it is returned.
        return Robolectric.buildActivity(TextWidgetConfigureActivity.class, intent).setup();
    }

    /** Places a TextWidget, configures it and presses add. */
    TextWidgetConfigureActivity added(int widgetId) {
        place(widgetId, TextWidget.class);
        TextWidgetConfigureActivity activity = open(widgetId).get();
        activity.findViewById(R.id.add_button).performClick();
        return activity;
    }

    WidgetPrefs row(int widgetId) {
        // Idling the main looper first runs work that is still posted, such as a preview task,
        // before the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        return WidgetPrefs.findByWidgetId(app, widgetId);
    }
}
