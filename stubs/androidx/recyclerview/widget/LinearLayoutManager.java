// Stand-in for AndroidX LinearLayoutManager: the orientation that RecyclerView lays its rows out in.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;
    int orientation;

    /**
     * AndroidX's constructors all take a Context first.
     */
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
