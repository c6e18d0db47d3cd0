/*
 * Forwards alpha, translationY, duration, cancel and listener settings to the animator of a view
 * held only weakly, so the wrapper does not keep the view alive. Every method does nothing once
 * the view has been collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {

    public final WeakReference viewRef;

    public ViewAnimatorWrapper(View view) {
        viewRef = new WeakReference<>(view);
    }

    public final void setAlpha(float alpha) {
        View view = (View) viewRef.get();
        if (view != null) {
            // Each call fetches animate() afresh; settings accumulate on the view's own animator
            // rather than on a stored one.
            view.animate().alpha(alpha);
        }
    }

    public final void cancelAnimation() {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration(long duration) {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    public final void setAnimationListener(ViewAnimationListener listener) {
        View view = (View) viewRef.get();
        if (view != null) {
            // A listener is wrapped in AnimatorListenerBridge together with the view; null clears
            // the animator's listener.
            if (listener != null) {
                view.animate().setListener(new AnimatorListenerBridge(listener, view));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    public final void setTranslationY(float translation) {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().translationY(translation);
        }
    }
}
