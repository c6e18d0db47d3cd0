package unnamed;

import android.view.View;

/** Stand-in for an image loader's view size lookup: the laid-out size, or null while it has none. */
public final class ViewSizes {
    public static ViewSize currentSize(ViewSizeSource source) {
        View view = source.view;
        return view.getWidth() > 0 && view.getHeight() > 0 ? new ViewSize(view.getWidth(), view.getHeight()) : null;
    }
}
