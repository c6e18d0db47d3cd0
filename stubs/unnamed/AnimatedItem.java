package unnamed;

import android.view.View;

/** Stand-in for the animated item whose view's parent an AnimationInvalidator redraws. */
public class AnimatedItem {
    public View view;
}
