package unnamed;

import android.view.View;

/** Stand-in for the visibility animation whose view a ViewAnimationListener shows and hides. */
public class VisibilityAnimation {
    public View view;
}
