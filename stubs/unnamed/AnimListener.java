package unnamed;

/** Stand-in for androidx.core's ViewPropertyAnimatorListener (the view is not passed). */
public interface AnimListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onAnimationCancel();
}
