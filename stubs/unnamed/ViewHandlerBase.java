package unnamed;

import android.view.ViewGroup;

/** Stand-in for the view handler base class DelegatingViewHandler extends. */
public abstract class ViewHandlerBase {
    public abstract void attach(ViewGroup viewGroup);
}
