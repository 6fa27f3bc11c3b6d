/*
 * Holds one widget's settings row and wraps the provider's queries and updates. Lookups go by
 * widget id or by row _id through find, which copies only the columns the app draws and edits into
 * a new object; the other fields keep their Java defaults. update writes just the given columns to
 * the row with the given _id.
 */
package model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.draletro.textwidget.data.WidgetContentProvider;

/** One widget's settings row; find fills the fields that the app reads back, or gives null. */
public class WidgetPrefs {
    public int id, widgetId, textSize, textColor, backColor, isBackTransparent, fontIndex, isBold;
    public int isShadowEnable, shadowColor, shadowRadius, shadowX, shadowY, isStrokeEnable, strokeColor;
    public int frame1Enabled, frame1Color, frame1Radius, frame1Width, frame2Enabled, frame2Color;
    public int frame2Radius, frame2Width, frame3Enabled, frame3Color, frame3Radius, frame3Width;
    public int isNoAction, gravity, alignment;
    public long createdOn;
    public String text, actionOnClick, imagePath, imageName, description, albumName, flag;

    public static WidgetPrefs findByWidgetId(Context context, int widgetId) {
        // The value goes in as a ? argument, converted to a string, rather than being pasted into
        // the selection.
        return find(context, "widgetId=?", widgetId);
    }

    public static WidgetPrefs findById(Context context, int id) {
        return find(context, "_id=?", id);
    }

    public static void update(ContentValues values, int id, Context context) {
        context.getContentResolver().update(WidgetContentProvider.CONTENT_URI, values, "_id=?",
                new String[] {String.valueOf(id)});
    }

    private static WidgetPrefs find(Context context, String selection, int value) {
        // try-with-resources closes the cursor on every path, including the early null return.
        try (Cursor c = context.getContentResolver().query(WidgetContentProvider.CONTENT_URI, null,
                selection, new String[] {String.valueOf(value)}, null)) {
            // Returns null when no row matches; when several rows match, only the first is read.
            if (c == null || !c.moveToFirst()) {
                return null;
            }
            WidgetPrefs p = new WidgetPrefs();
            p.id = getInt(c, "_id");
            p.widgetId = getInt(c, "widgetId");
            // A NULL textItself gives a null text.
            p.text = c.getString(c.getColumnIndexOrThrow("textItself"));
            p.textSize = getInt(c, "textsize");
            p.textColor = getInt(c, "textColor");
            p.backColor = getInt(c, "backColor");
            p.isBackTransparent = getInt(c, "isBackTransparent");
            p.fontIndex = getInt(c, "fontIndex");
            p.actionOnClick = c.getString(c.getColumnIndexOrThrow("actionOnClick"));
            p.isShadowEnable = getInt(c, "isShadowEnable");
            p.shadowColor = getInt(c, "shadowColor");
            // The shadowRadious column fills the shadowRadius field.
            p.shadowRadius = getInt(c, "shadowRadious");
            p.shadowX = getInt(c, "shadowX");
            p.shadowY = getInt(c, "shadowY");
            return p;
        }
    }

    private static int getInt(Cursor c, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, and a SQL
        // NULL in an integer column reads as 0.
        return c.getInt(c.getColumnIndexOrThrow(column));
    }
}
