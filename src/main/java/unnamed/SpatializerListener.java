/*
 * Sends both spatializer availability and enabled-state changes to host.refresh, ignoring the
 * Spatializer argument and the new flag value.
 */
package unnamed;

import android.media.Spatializer;

public final class SpatializerListener implements Spatializer.OnSpatializerStateChangedListener {
    public final SpatializerHost host;

    public SpatializerListener(SpatializerHost spatializerHost) {
        this.host = spatializerHost;
    }

    public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        this.host.refresh();
    }

    public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        this.host.refresh();
    }
}
