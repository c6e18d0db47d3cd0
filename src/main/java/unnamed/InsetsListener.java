package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

/**
 * On the content frame: the Flutter view draws edge to edge and pads itself, so the frame adds no
 * padding and passes every inset on; in picture-in-picture there are none to pass.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    public InsetsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return activity.isInPictureInPictureMode() ? WindowInsets.CONSUMED : insets;
    }
}
