/*
 * Moves the configure screen's pager to the page at the selected tab's position, which keeps the
 * tabs and pages in step.
 */
package com.draletro.textwidget;

import com.google.android.material.tabs.TabLayout;

/** The tabs' listener: a selected tab moves the pager to that page. */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    private final TextWidgetConfigureActivity activity;

    public TabSelectListener(TextWidgetConfigureActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int position) {
        // A tab's position equals its page's position, because SettingsPagerAdapter puts Text at 0
        // and Shadow at 1.
        activity.pager.setCurrentItemInternal(position, 0, true, false);
    }
}
