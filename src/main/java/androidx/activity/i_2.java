package androidx.activity;

import com.draletro.textwidget.TextWidget;
import com.draletro.textwidget.TextWidgetConfigureActivity;

/** The task that refreshPreview posts: draws the widget's current settings into the preview. */
public final class i_2 implements Runnable {
    private final TextWidgetConfigureActivity activity;

    public i_2(int kind, TextWidgetConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.preview.setImageBitmap(TextWidget.draw(activity, activity.settings));
    }
}
