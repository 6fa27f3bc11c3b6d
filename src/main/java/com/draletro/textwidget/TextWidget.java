/*
 * Renders each placed widget from its settings row. onUpdate walks the ids, and updateAppWidget
 * loads each row by widget id, draws it into a bitmap, and sets that bitmap on the image view with
 * a tap intent chosen from actionOnClick. draw depends only on its arguments and is shared with
 * the configure screen's preview, so both show the same image.
 */
package com.draletro.textwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.RemoteViews;

import app.textwidget.settings.FontAdapter;
import model.WidgetPrefs;

/** The home-screen widget: its settings row drawn as one bitmap, with the tap that actionOnClick names. */
public class TextWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, widgetId);
        }
    }

    /** A widget without a settings row is left as it is. */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        WidgetPrefs settings = WidgetPrefs.findByWidgetId(context, widgetId);
        if (settings == null) {
            return;
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.text_widget);
        views.setImageViewBitmap(R.id.imgWidget, draw(context, settings));
        // tap stays null unless a branch below builds an intent. The widget id is the
        // PendingIntent request code, so each widget keeps its own intent and extra, and
        // FLAG_UPDATE_CURRENT refreshes that extra on later updates.
        Intent tap = null;
        // actionOnClick is either a marker or a package name: widgetSetting opens this widget's
        // configure screen, noAction or null leaves no tap, and any other value is launched as an
        // app.
        if ("widgetSetting".equalsIgnoreCase(settings.actionOnClick)) {
            tap = new Intent(context, TextWidgetConfigureActivity.class)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        } else if (settings.actionOnClick != null && !"noAction".equalsIgnoreCase(settings.actionOnClick)) {
            // Gives null for a package that isn't installed or has no launcher entry, and the
            // widget then gets no tap action.
            tap = context.getPackageManager().getLaunchIntentForPackage(settings.actionOnClick);
        }
        // null clears a tap that an earlier update set, as the host reapplies to the same view
        views.setOnClickPendingIntent(R.id.imgWidget, tap == null ? null : PendingIntent.getActivity(context,
                widgetId, tap, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        appWidgetManager.updateAppWidget(widgetId, views);
    }

    /** Draws the text a line per line break; the preview uses it too. */
    public static Bitmap draw(Context context, WidgetPrefs settings) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // textSize is in sp; 12 sp at a scaled density of 2.0 gives the paint 24 px.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, settings.textSize,
                context.getResources().getDisplayMetrics()));
        paint.setColor(settings.textColor);
        paint.setTypeface(FontAdapter.typeface(
                context.getResources().getStringArray(R.array.arrayFonts)[settings.fontIndex]));
        if (settings.isShadowEnable == 1) {
            paint.setShadowLayer(settings.shadowRadius, settings.shadowX, settings.shadowY, settings.shadowColor);
        }
        // A limit of -1 keeps trailing empty strings, so "a\n" gives two lines and the bitmap
        // leaves room for the empty last one.
        String[] lines = settings.text.split("\n", -1);
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        // The cast applies before the division. A 24 px size with radius 4 and offsets 3 and -5
        // gives 6 + 4 + 5 = 15 px of padding on every side, room for the shadow's spread.
        int pad = (int) paint.getTextSize() / 4 + settings.shadowRadius
                + Math.max(Math.abs(settings.shadowX), Math.abs(settings.shadowY));
        // The +1 keeps the bitmap at least one pixel wide even for empty text with no padding,
        // since createBitmap rejects a zero size; a 100.6 px line with pad 15 gives width 131.
        Bitmap bitmap = Bitmap.createBitmap((int) width + 2 * pad + 1, (int) (lineHeight * lines.length) + 2 * pad + 1,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // New ARGB_8888 pixels are transparent, so a transparent background needs no drawing.
        if (settings.isBackTransparent != 1) {
            canvas.drawColor(settings.backColor);
        }
        for (int i = 0; i < lines.length; i++) {
            // drawText takes the baseline, and ascent is negative. With pad 15, ascent -22 and
            // lineHeight 28, the baselines fall at 37 and 65, so the first line's top sits at pad.
            canvas.drawText(lines[i], pad, pad - metrics.ascent + i * lineHeight, paint);
        }
        return bitmap;
    }
}
