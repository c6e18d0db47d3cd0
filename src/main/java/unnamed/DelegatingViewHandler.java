/*
 * Attaches to a ViewGroup. attach fails on a null group, asks the delegate's shouldAttach, and
 * reads the group's context.
 */
package unnamed;

import android.view.ViewGroup;

public final class DelegatingViewHandler extends ViewHandlerBase {
    public final ViewDelegate delegate;

    public DelegatingViewHandler(ViewDelegate viewDelegate) {
        this.delegate = viewDelegate;
    }

    @Override
    public final void attach(ViewGroup viewGroup) {
        viewGroup.getClass();
        if (this.delegate.shouldAttach()) {
            throw null;
        }
        viewGroup.getContext();
        throw null;
    }
}
