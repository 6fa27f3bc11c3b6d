package com.draletro.textwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;

import com.draletro.textwidget.data.WidgetContentProvider;

import model.WidgetPrefs;

import org.junit.Test;

public class StorageTest extends AppTest {

    @Test
    public void aRowIsInsertedFoundUpdatedAndDeleted() {
        assertNull(WidgetPrefs.findByWidgetId(app, 5));
        place(5, TextWidget.class);
        open(5);
        WidgetPrefs row = row(5);
        assertEquals("Your text", row.text);
        assertEquals(12, row.textSize);
        assertEquals("widgetSetting", row.actionOnClick);

        ContentValues values = new ContentValues();
        values.put("textColor", 0xFFFF0000);
        WidgetPrefs.update(values, row.id, app);
        assertEquals(0xFFFF0000, WidgetPrefs.findById(app, row.id).textColor);

        app.getContentResolver().delete(WidgetContentProvider.CONTENT_URI, "_id=" + row.id, null);
        assertNull(WidgetPrefs.findById(app, row.id));
    }
}
