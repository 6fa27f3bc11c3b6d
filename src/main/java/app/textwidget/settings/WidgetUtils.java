/*
 * Groups stateless helpers that the configure screen and its pages call on the activity or view
 * passed in. Swatches get a plain colour background, info dialogs are built from string resources,
 * store pages open through a view intent, and the icon lookup falls back to a default so a caller
 * always gets a drawable.
 */
package app.textwidget.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.draletro.textwidget.R;

/** Helpers shared by the configure screen and its settings pages. */
public class WidgetUtils {

    public static void applyColor(View swatch, int color) {
        // setBackgroundColor leaves a ColorDrawable as the background, which is how the tests read
        // a swatch's colour back.
        swatch.setBackgroundColor(color);
    }

    /** Keeps the soft keyboard hidden when the screen opens. */
    public static void setupActivity(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static void showAbout(Activity activity) {
        new AlertDialog.Builder(activity).setTitle(R.string.about).setMessage(R.string.about_text).show();
    }

    public static void showLicense(Activity activity) {
        new AlertDialog.Builder(activity).setTitle(R.string.license).setMessage(R.string.license_text).show();
    }

    public static void rateApp(String packageName, Activity activity) {
        // Rating opens the same store details page as openAppPage; the menu test expects the app's
        // own package in it.
        openAppPage(packageName, activity);
    }

    /** Opens the store's list of the maker's apps. */
    public static void showMoreApps(Activity activity) {
        // If no installed app handles the market scheme, startActivity throws
        // ActivityNotFoundException, and nothing here catches it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Draletro")));
    }

    public static void openAppPage(String packageName, Activity activity) {
        // The package name is appended as the id query value as it is, without encoding.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    public static Drawable getAppIcon(Activity activity, String packageName) {
        PackageManager pm = activity.getPackageManager();
        try {
            // A package that isn't installed throws NameNotFoundException, and the generic
            // activity icon is returned instead, so every tap-action entry gets some icon.
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return pm.getDefaultActivityIcon();
        }
    }
}
