package unnamed;

import android.content.Context;

/** Stand-in for the context-bound source the transformer's asset loader factory wraps. */
public class ExtractorsSource {
    public ExtractorsSource(Context context) {
    }
}
