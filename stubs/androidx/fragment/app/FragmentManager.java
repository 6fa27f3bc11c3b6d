// Stand-in for AndroidX FragmentManager: adds fragments to a container; c.f() lists those added.
package androidx.fragment.app;

import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public final FragmentStore c = new FragmentStore();
    private final FragmentActivity activity;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public void add(Fragment fragment, ViewGroup container) {
        fragment.activity = activity;
        fragment.onAttach(activity);
        fragment.onCreate(null);
        fragment.view = fragment.u(activity.getLayoutInflater(), container);
        container.addView(fragment.view);
        c.added.add(fragment);
    }

    public static final class FragmentStore {
        final List<Fragment> added = new ArrayList<>();

        public List<Fragment> f() {
            return added;
        }
    }
}
