package unnamed;

/** Stand-in for androidx.core's ViewPropertyAnimatorListenerAdapter: empty callbacks. */
public abstract class AnimListenerBase implements AnimListener {
    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
    }

    @Override
    public void onAnimationCancel() {
    }
}
