// Stand-in for AppCompat's activity base: the toolbar as the action bar, and its up arrow.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // Always returns a new wrapper, even with no action bar, unlike AppCompat, which then
        // returns null.
        return new ActionBar(getActionBar());
    }

    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }

    public static final class ActionBar {
        private final android.app.ActionBar bar;

        ActionBar(android.app.ActionBar bar) {
            this.bar = bar;
        }

        /** Shows the up arrow. */
        public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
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
