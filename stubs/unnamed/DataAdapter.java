package unnamed;

import android.widget.BaseAdapter;

/** Stand-in for appcompat's list adapter: a BaseAdapter with its data-valid flag. */
public abstract class DataAdapter extends BaseAdapter {
    public boolean dataValid;
}
