// Stand-in for AndroidX CardView: a plain row of views.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * AndroidX CardView extends FrameLayout, not LinearLayout.
 */
public class CardView extends LinearLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
