// Stand-in for the status-bar helper: lets the colour just set show by clearing a translucent status bar.
package m1;

import android.view.Window;
import android.view.WindowManager;

public class a_2 {
    public static void u(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
