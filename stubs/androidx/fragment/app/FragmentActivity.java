// Stand-in for AndroidX FragmentActivity: the holder of its fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    /**
     * Unlike AndroidX, the activity itself has no getSupportFragmentManager.
     */
    public final FragmentController mFragments = new FragmentController(new FragmentManager(this));

    public static final class FragmentController {
        private final FragmentManager manager;

        FragmentController(FragmentManager manager) {
            this.manager = manager;
        }

        public FragmentManager getSupportFragmentManager() {
            return manager;
        }
    }
}
