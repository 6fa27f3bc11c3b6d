// Stand-in for AndroidX FragmentPagerAdapter: one fragment per page, made on first show.
package androidx.fragment.app;

/**
 * AndroidX's version extends PagerAdapter; this extends nothing.
 */
public abstract class FragmentPagerAdapter {
    public final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public abstract CharSequence getPageTitle(int position);
}
