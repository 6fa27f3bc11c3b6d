/*
 * Checks the widget list. Widgets 3 and 4 are set up through their configure screens, and widget 6
 * is only placed, so the list is expected to show two rows, the first reading "3: Three". A tap on
 * the second row must start an activity for widget 4. Clearing the shadow manager's widget records
 * and resuming must empty the list, and pressing home must finish the activity.
 */
package com.draletro.textwidget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class WidgetListTest extends AppTest {

    @Test
    public void listsWidgetsWithRowsAndOpensOneOnTap() {
        added(3).textInput.setText("Three");
        place(4, SmallTextWidget.class);
        open(4).get().findViewById(R.id.add_button).performClick();
        place(6, TextWidget.class);
        ActivityController<WidgetListActivity> screen = Robolectric.buildActivity(WidgetListActivity.class).setup();
        WidgetListActivity list = screen.get();
        ViewGroup rows = list.findViewById(R.id.recyclerViewList);
        assertEquals(2, rows.getChildCount());
        assertEquals("3: Three", ((TextView) rows.getChildAt(0).findViewById(R.id.rowText)).getText());
        rows.getChildAt(1).performClick();
        assertEquals(4, shadowOf(list).getNextStartedActivity().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        // All widgets removed while away: the list empties on return.
        ((Map<?, ?>) ReflectionHelpers.getField(shadowOf(manager), "widgetInfos")).clear();
        // The list is expected to rebuild on resume, so pausing and resuming re-reads the now
        // empty manager.
        screen.pause().resume();
        assertEquals(0, rows.getChildCount());
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }
}
