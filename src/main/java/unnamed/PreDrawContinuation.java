/*
 * Waits, through a pre-draw listener, until a view has a size, then resumes a pending continuation
 * with that size only once. The listener stays registered on each pass until a size exists. It
 * then removes itself before resuming.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawContinuation implements ViewTreeObserver.OnPreDrawListener {
    public final ViewSizeSource holder;
    public final PendingContinuation continuation;
    public final ViewTreeObserver observer;
    public boolean resumed;

    public PreDrawContinuation(ViewSizeSource holder, ViewTreeObserver observer, PendingContinuation continuation) {
        this.holder = holder;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        ViewSizeSource source = this.holder;
        ViewSize size = ViewSizes.currentSize(source);
        if (size != null) {
            ViewTreeObserver observer = this.observer;
            observer.getClass();
            // A dead observer can no longer remove listeners, so the view's current observer is
            // used instead.
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            } else {
                source.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            // The flag stops a second resume if another pre-draw pass arrives before removal takes
            // effect.
            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(size);
            }
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
