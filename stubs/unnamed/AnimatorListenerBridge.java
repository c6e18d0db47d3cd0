package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Stand-in for androidx.core's bridge from a view animator's callbacks to an AnimListener. */
public final class AnimatorListenerBridge extends AnimatorListenerAdapter {
    public final AnimListener listener;
    public final View view;

    public AnimatorListenerBridge(AnimListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        listener.onAnimationStart();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onAnimationEnd();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        listener.onAnimationCancel();
    }
}
