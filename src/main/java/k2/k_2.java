package k2;

import com.google.android.material.tabs.TabLayout;
import com.draletro.textwidget.TextWidgetConfigureActivity;

/** The tabs' listener: a selected tab moves the pager to that page. */
public final class k_2 implements TabLayout.OnTabSelectedListener {
    private final TextWidgetConfigureActivity activity;

    public k_2(TextWidgetConfigureActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int position) {
        activity.pager.u(position, 0, true, false);
    }
}
