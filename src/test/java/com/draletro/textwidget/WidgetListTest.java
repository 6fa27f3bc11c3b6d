package com.draletro.textwidget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WidgetListTest extends AppTest {

    @Test
    public void listsWidgetsWithRowsAndOpensOneOnTap() {
        added(3).textInput.setText("Three");
        place(4, SmallTextWidget.class);
        open(4).get().findViewById(R.id.add_button).performClick();
        place(6, TextWidget.class);
        WidgetListActivity list = Robolectric.setupActivity(WidgetListActivity.class);
        ViewGroup rows = list.findViewById(R.id.recyclerViewList);
        assertEquals(2, rows.getChildCount());
        assertEquals("3: Three", ((TextView) rows.getChildAt(0).findViewById(R.id.rowText)).getText());
        rows.getChildAt(1).performClick();
        assertEquals(4, shadowOf(list).getNextStartedActivity().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }
}
