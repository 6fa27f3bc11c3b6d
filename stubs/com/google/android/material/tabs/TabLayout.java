// Stand-in for Material's TabLayout: one tab per page title; a tap marks the tab and tells the listener.
// Its page listener keeps the selected tab in step with the pager's page.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {
    private OnTabSelectedListener listener;

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            tabLayout.selectTab(position);
        }
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Material's setupWithViewPager also links tab taps and page changes both ways; this adds
     * neither listener.
     */
    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        FragmentPagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                selectTab(position);
                if (listener != null) {
                    listener.onTabSelected(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        selectTab(pager.getCurrentItem());
    }

    /** Marks the tab without telling the listener. */
    public void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Marks selection by alpha only, where Material sets the tab's selected state and also
            // notifies listeners.
            getChildAt(i).setAlpha(i == position ? 1f : 0.5f);
        }
    }
}
