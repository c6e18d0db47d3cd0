package unnamed;

import android.os.Bundle;

/** Stand-in for Media3's numbered function lambdas; kind 23 turns a cue into a Bundle. */
public final class IndexedFunction {
    public IndexedFunction(int kind) {
    }

    public Object apply(Object item) {
        return new Bundle();
    }
}
