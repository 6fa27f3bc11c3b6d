// Stand-in for Material's tab page listener: keeps the selected tab in step with the pager's page.
package k2;

import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

public class h_2 implements ViewPager.OnPageChangeListener {
    private final TabLayout tabLayout;

    public h_2(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.selectTab(position);
    }
}
