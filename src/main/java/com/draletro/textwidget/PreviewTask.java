/*
 * Redraws the configure screen's preview image from the activity's settings object, using the same
 * TextWidget.draw that renders the home-screen widget.
 */
package com.draletro.textwidget;

/** The task that refreshPreview posts: draws the widget's current settings into the preview. */
public final class PreviewTask implements Runnable {
    private final TextWidgetConfigureActivity activity;

    public PreviewTask(int kind, TextWidgetConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.preview.setImageBitmap(TextWidget.draw(activity, activity.settings));
    }
}
