package unnamed;

import android.content.Context;

/** Stand-in for Media3's DefaultMediaSourceFactory. */
public class DefaultSourceFactory implements PlayableSource.SourceFactory {
    /**
     * Ignores the context, unlike Media3's factory.
     */
    public DefaultSourceFactory(Context context) {
    }
}
