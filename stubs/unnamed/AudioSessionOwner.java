package unnamed;

import android.content.Context;

/** Stand-in for Media3's audio session owner: its context and session state. */
public class AudioSessionOwner {
    public Context context;
    public SessionIdHolder sessionState;
}
