/*
 * Renders widgets through the shadow AppWidgetManager and checks the bitmap shown by each widget's
 * ImageView. The first test stores red text at size 60 for widget 7. It expects more than 100 pure
 * red pixels, a transparent corner, and a tap that opens the configure screen for 7. The second
 * test gives widgets 8 and 9, from two providers, an opaque blue background and no tap action. It
 * expects one TextWidget.onUpdate to draw both blue and a tap to start nothing.
 */
package com.draletro.textwidget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import model.WidgetPrefs;

import org.junit.Test;

public class WidgetTest extends AppTest {

    /**
     * Assumes the widget's root view is an ImageView holding a BitmapDrawable; any other layout
     * fails the casts.
     */
    Bitmap drawn(int widgetId) {
        return ((BitmapDrawable) ((ImageView) shadowOf(manager).getViewFor(widgetId)).getDrawable()).getBitmap();
    }

    @Test
    public void aWidgetShowsItsTextInItsColourAndOpensItsSettingsOnTap() {
        ContentValues values = new ContentValues();
        values.put("textColor", Color.RED);
        values.put("textsize", 60);
        WidgetPrefs.update(values, added(7).settings.id, app);
        TextWidget.updateAppWidget(app, manager, 7);
        Bitmap bitmap = drawn(7);
        int red = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                red += bitmap.getPixel(x, y) == Color.RED ? 1 : 0;
            }
        }
        assertTrue(red > 100);
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0));

        shadowOf(manager).getViewFor(7).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(TextWidgetConfigureActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(7, tap.getIntExtra("appWidgetId", 0));
    }

    @Test
    public void onUpdateDrawsBothProvidersAndNoActionSetsNoTap() {
        ContentValues values = new ContentValues();
        values.put("actionOnClick", "noAction");
        values.put("isBackTransparent", 0);
        values.put("backColor", Color.BLUE);
        WidgetPrefs.update(values, added(8).settings.id, app);
        place(9, SmallTextWidget.class);
        WidgetPrefs.update(values, open(9).get().settings.id, app);
        new TextWidget().onUpdate(app, manager, new int[] {8, 9});
        assertEquals(Color.BLUE, drawn(8).getPixel(0, 0));
        assertEquals(Color.BLUE, drawn(9).getPixel(0, 0));
        shadowOf(manager).getViewFor(8).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
