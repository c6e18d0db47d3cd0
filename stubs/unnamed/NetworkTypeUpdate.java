package unnamed;

import java.lang.ref.WeakReference;

/** Stand-in for Media3's network-type listener update. */
public class NetworkTypeUpdate {
    public WeakReference<Object> listenerRef;
    public Observer observer;

    public interface Observer {
        int getNetworkType();
    }
}
