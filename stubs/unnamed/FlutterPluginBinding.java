package unnamed;

import android.content.Context;

/** Stand-in for Flutter's FlutterPlugin.FlutterPluginBinding. */
public final class FlutterPluginBinding {
    /**
     * Holds only these two of the real binding's fields.
     */
    public final Context applicationContext;
    public final EngineMessenger binaryMessenger;

    public FlutterPluginBinding(Context applicationContext, EngineMessenger binaryMessenger) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
    }
}
