package unnamed;

import android.content.Context;

/** Stand-in for Media3's API 31+ display-info listener; it reports nothing here. */
public final class NetworkHelper {
    public static void requestNetworkAccess(Context context, Object monitor) {}
}
