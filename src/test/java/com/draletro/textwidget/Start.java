/*
 * Opens the configure screen for widget 1 and then the widget list under Robolectric. For each one
 * it prints the text of its visible TextViews and writes a PNG to target/. That folder must
 * already exist, or FileOutputStream throws.
 */
package com.draletro.textwidget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start, as README tells: prints each screen's text and writes its PNG under target/. */
public class Start extends AppTest {

    @Test
    public void run() throws Exception {
        show(added(1), "configure");
        show(Robolectric.setupActivity(WidgetListActivity.class), "list");
    }

    private static void show(Activity activity, String name) throws Exception {
        // Runs the pending main-looper tasks so that posted work is done before the screen is read
        // and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " screen:" + texts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String texts(View view) {
        // Text from a non-empty TextView goes on its own indented line. The walk is depth first,
        // and a GONE or INVISIBLE child is skipped along with its whole subtree.
        String texts = view instanceof TextView && ((TextView) view).length() > 0 ? "\n  " + ((TextView) view).getText() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            texts += child.getVisibility() == View.VISIBLE ? texts(child) : "";
        }
        return texts;
    }
}
