package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Swallows every touch on the proximity overlay. */
public final class TouchBlocker implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
