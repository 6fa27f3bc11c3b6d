// Stand-in for AndroidX ViewPager: shows the current page's fragment view; it tells its page listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import java.util.List;

public class ViewPager extends FrameLayout {
    public List<OnPageChangeListener> mOnPageChangeListeners;
    /** The stand-in only keeps it. */
    public boolean mPopulatePending;
    private FragmentPagerAdapter adapter;
    private Fragment[] pages;
    private int current = -1;

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        pages = new Fragment[adapter.getCount()];
        // Leaves no page current or shown, where ViewPager starts at page 0.
        current = -1;
        removeAllViews();
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Shows page item, made on first show, and tells the listeners. */
    public void setCurrentItemInternal(int item, int velocity, boolean smoothScroll, boolean always) {
        // Ignores velocity and smoothScroll, and does not clamp item to the page range as
        // ViewPager does.
        if (item == current && !always) {
            return;
        }
        current = item;
        if (pages[item] == null) {
            pages[item] = adapter.getItem(item);
            adapter.manager.add(pages[item], this);
        }
        for (Fragment page : pages) {
            if (page != null) {
                page.getView().setVisibility(page == pages[item] ? VISIBLE : GONE);
            }
        }
        if (mOnPageChangeListeners != null) {
            for (OnPageChangeListener listener : mOnPageChangeListeners) {
                listener.onPageSelected(item);
            }
        }
    }
}
