/*
 * Builds the configure screen's two pages and gives each one the same row id and widget id, so
 * both pages read and write one settings row.
 */
package app.textwidget.settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** The configure screen's two pages, Text and Shadow, for one settings row. */
public class SettingsPagerAdapter extends FragmentPagerAdapter {
    public final int id, widgetId;

    public SettingsPagerAdapter(FragmentManager manager, int id, int widgetId) {
        super(manager);
        this.id = id;
        this.widgetId = widgetId;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the Text page and any other position gets the Shadow page; getCount of 2
        // means that is only ever position 1.
        if (position == 0) {
            return TextSettingFragment.newInstance(position, id, widgetId);
        }
        return ShadowSettingFragment.newInstance(position, id, widgetId);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Text" : "Shadow";
    }
}
