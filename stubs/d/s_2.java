// Stand-in for AppCompat's activity base: s(toolbar) installs the toolbar as the action bar, p() gives
// that bar, and r() runs when its up arrow is pressed.
package d;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class s_2 extends FragmentActivity {
    public void s(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar p() {
        return new ActionBar(getActionBar());
    }

    public boolean r() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return r();
    }

    public static final class ActionBar {
        private final android.app.ActionBar bar;

        ActionBar(android.app.ActionBar bar) {
            this.bar = bar;
        }

        /** Shows the up arrow. */
        public void j2(boolean showHomeAsUp) {
            bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        /** Lets the home button be pressed. */
        public void k2() {
            bar.setHomeButtonEnabled(true);
        }

        /** Shows the title. */
        public void l2() {
            bar.setDisplayShowTitleEnabled(true);
        }
    }
}
