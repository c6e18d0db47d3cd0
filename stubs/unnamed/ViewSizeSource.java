package unnamed;

import android.view.View;

/** Stand-in for an image loader's ViewSizeResolver. */
public class ViewSizeSource {
    public final View view;

    public ViewSizeSource(View view) {
        this.view = view;
    }
}
