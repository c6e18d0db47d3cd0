package unnamed;

import android.os.Handler;

/** Stand-in for just_audio's owner of ObserverRenderer: the handler it posts to. */
public abstract class RendererOwner implements StateOwner {
    public Handler handler;
}
