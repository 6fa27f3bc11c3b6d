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

/**
 * Helpers shared by the configure screen and its settings pages.
 */
public class WidgetUtils {

    /** Shows a colour in a swatch. */
    public static void applyColor(View swatch, int color) {
        swatch.setBackgroundColor(color);
    }

    /** Keeps the soft keyboard hidden when the screen opens. */
    public static void setupActivity(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static void showAbout(Activity activity) {
        showText(activity, R.string.about, R.string.about_text);
    }

    public static void showLicense(Activity activity) {
        showText(activity, R.string.license, R.string.license_text);
    }

    private static void showText(Activity activity, int title, int text) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(text)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Opens this app's page in the store. */
    public static void rateApp(String packageName, Activity activity) {
        openAppPage(packageName, activity);
    }

    /** Opens the store's list of the maker's apps. */
    public static void showMoreApps(Activity activity) {
        view(activity, "market://search?q=pub:Draletro");
    }

    /** Opens the named app's page in the store. */
    public static void openAppPage(String packageName, Activity activity) {
        view(activity, "market://details?id=" + packageName);
    }

    private static void view(Activity activity, String uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /** The installed app's icon, or the platform's default icon when it is not installed. */
    public static Drawable getAppIcon(Activity activity, String packageName) {
        PackageManager pm = activity.getPackageManager();
        try {
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return pm.getDefaultActivityIcon();
        }
    }
}
