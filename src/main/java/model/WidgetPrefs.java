package model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.draletro.textwidget.data.WidgetContentProvider;

/**
 * One widget's settings row. The fields that the app reads back are filled from the stored
 * columns; the others are set only when the row is first written.
 */
public class WidgetPrefs {
    public int id, widgetId, textSize, textColor, backColor, isBackTransparent, fontIndex, isBold;
    public int isShadowEnable, shadowColor, shadowRadius, shadowX, shadowY, isStrokeEnable, strokeColor;
    public int frame1Enabled, frame1Color, frame1Radius, frame1Width, frame2Enabled, frame2Color;
    public int frame2Radius, frame2Width, frame3Enabled, frame3Color, frame3Radius, frame3Width;
    public int isNoAction, gravity, alignment;
    public long createdOn;
    public String text, actionOnClick, imagePath, imageName, description, albumName, flag;

    /** The row of that widget, or null when it has none. */
    public static WidgetPrefs findByWidgetId(Context context, int widgetId) {
        return find(context, "widgetId=?", widgetId);
    }

    /** The row with that _id, or null when there is none. */
    public static WidgetPrefs findById(Context context, int id) {
        return find(context, "_id=?", id);
    }

    /** Writes the given columns to the row with that _id. */
    public static void update(ContentValues values, int id, Context context) {
        context.getContentResolver().update(WidgetContentProvider.CONTENT_URI, values, "_id=?",
                new String[] {String.valueOf(id)});
    }

    private static WidgetPrefs find(Context context, String selection, int value) {
        try (Cursor c = context.getContentResolver().query(WidgetContentProvider.CONTENT_URI, null,
                selection, new String[] {String.valueOf(value)}, null)) {
            if (c == null || !c.moveToFirst()) {
                return null;
            }
            WidgetPrefs p = new WidgetPrefs();
            p.id = c.getInt(c.getColumnIndexOrThrow("_id"));
            p.widgetId = c.getInt(c.getColumnIndexOrThrow("widgetId"));
            p.text = c.getString(c.getColumnIndexOrThrow("textItself"));
            p.textSize = c.getInt(c.getColumnIndexOrThrow("textsize"));
            p.textColor = c.getInt(c.getColumnIndexOrThrow("textColor"));
            p.backColor = c.getInt(c.getColumnIndexOrThrow("backColor"));
            p.isBackTransparent = c.getInt(c.getColumnIndexOrThrow("isBackTransparent"));
            p.fontIndex = c.getInt(c.getColumnIndexOrThrow("fontIndex"));
            p.actionOnClick = c.getString(c.getColumnIndexOrThrow("actionOnClick"));
            p.isShadowEnable = c.getInt(c.getColumnIndexOrThrow("isShadowEnable"));
            p.shadowColor = c.getInt(c.getColumnIndexOrThrow("shadowColor"));
            p.shadowRadius = c.getInt(c.getColumnIndexOrThrow("shadowRadious"));
            p.shadowX = c.getInt(c.getColumnIndexOrThrow("shadowX"));
            p.shadowY = c.getInt(c.getColumnIndexOrThrow("shadowY"));
            return p;
        }
    }
}
