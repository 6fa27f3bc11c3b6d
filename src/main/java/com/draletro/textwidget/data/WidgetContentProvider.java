/*
 * Keeps widget settings in one SQLite table behind a content provider that WidgetPrefs reaches
 * through the content resolver. Each operation goes straight to the table with the caller's
 * selection and arguments, so the URI only names the provider and never picks a row. The helper
 * opens or creates the database file on the first query or write.
 */
package com.draletro.textwidget.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/** One settings row per widget, its columns the keys that TextWidgetConfigureActivity writes. */
public class WidgetContentProvider extends ContentProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://com.draletro.textwidget.provider/widgets");
    static final String TABLE = "widgets";
    public SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // With version 1 and an empty onUpgrade, the helper's onCreate runs only when widgets.db
        // does not exist yet.
        helper = new SQLiteOpenHelper(getContext(), "widgets.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The column names must match, exactly, the keys that callers put in ContentValues
                // and that WidgetPrefs reads. A key with no column makes that insert or update
                // fail. AUTOINCREMENT keeps a deleted row's _id from being handed out again.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " createdon INTEGER, description TEXT, flag TEXT, albumName TEXT, widgetId INTEGER,"
                        + " frame1Radious INTEGER, frame1Color INTEGER, frame1Enabled INTEGER,"
                        + " frame2Radious INTEGER, frame2Color INTEGER, frame2Enabled INTEGER,"
                        + " frame3Radious INTEGER, frame3Color INTEGER, frame3Enabled INTEGER,"
                        + " frame1Width INTEGER, frame2Width INTEGER, frame3Width INTEGER,"
                        + " imageName TEXT, imagePath TEXT, actionOnClick TEXT, alignment INTEGER,"
                        + " backColor INTEGER, textColor INTEGER, fontIndex INTEGER, gravity INTEGER,"
                        + " isBackTransparent INTEGER, isBold INTEGER, isNoAction INTEGER, textItself TEXT,"
                        + " shadowColor INTEGER, shadowRadious INTEGER, shadowX INTEGER, shadowY INTEGER,"
                        + " textsize INTEGER, isShadowEnable INTEGER, isStrokeEnable INTEGER, strokeColor INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A null projection returns every column, which WidgetPrefs.find needs because it reads
        // columns by name.
        return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** Returns the new row's URI, its _id last. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 when the insert fails, and that value is appended like
        // any id; a new row with _id 7 gives CONTENT_URI followed by /7.
        return ContentUris.withAppendedId(CONTENT_URI, helper.getWritableDatabase().insert(TABLE, null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the number of rows changed; a selection that matches nothing returns 0 and
        // inserts nothing.
        return helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection deletes every row in the table.
        return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }
}
