// Stand-in for AndroidX Fragment: its arguments, its activity, and the view it creates.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public Bundle mArguments;
    FragmentActivity activity;
    View view;

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final FragmentActivity getActivity() {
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

    /**
     * AndroidX's onCreateView also takes a saved-state Bundle; this one does not.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
