// Stand-in for AndroidX Fragment: g is the arguments, g() the activity, u(...) creates the view.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public Bundle g;
    FragmentActivity activity;
    View view;

    public void setArguments(Bundle args) {
        g = args;
    }

    public final FragmentActivity g() {
        return activity;
    }

    public final View getView() {
        return view;
    }

    public final Resources getResources() {
        return activity.getResources();
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
