// Stand-in for AndroidX FragmentActivity: p.r() is the fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public final FragmentController p = new FragmentController(new FragmentManager(this));

    public static final class FragmentController {
        private final FragmentManager manager;

        FragmentController(FragmentManager manager) {
            this.manager = manager;
        }

        public FragmentManager r() {
            return manager;
        }
    }
}
