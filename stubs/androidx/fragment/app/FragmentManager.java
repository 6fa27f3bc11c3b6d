// Stand-in for AndroidX FragmentManager: adds fragments to a container; the store lists those added.
package androidx.fragment.app;

import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public final FragmentStore mFragmentStore = new FragmentStore();
    private final FragmentActivity activity;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Attaches, creates and adds the view at once, where AndroidX adds fragments through
     * committed, queued transactions.
     */
    public void add(Fragment fragment, ViewGroup container) {
        fragment.activity = activity;
        fragment.onAttach(activity);
        fragment.onCreate(null);
        fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container);
        container.addView(fragment.view);
        mFragmentStore.added.add(fragment);
    }

    public static final class FragmentStore {
        final List<Fragment> added = new ArrayList<>();

        public List<Fragment> getFragments() {
            return added;
        }
    }
}
