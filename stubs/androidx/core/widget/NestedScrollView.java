package androidx.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for androidx.core's NestedScrollView: a plain FrameLayout. */
public class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }
}
