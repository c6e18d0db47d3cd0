package unnamed;

import android.widget.BaseAdapter;

/** Stand-in for appcompat's list adapter: a BaseAdapter with its data-valid flag. */
public abstract class em3 extends BaseAdapter {
    public boolean X;
}
