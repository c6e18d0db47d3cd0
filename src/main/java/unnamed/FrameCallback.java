package unnamed;

import android.content.Context;

/**
 * A result for a route switch the app starts by itself, for the call {@code callId}: whatever
 * the switch's outcome, the pending switch ends and Dart hears of the route as it now is. The
 * same type is the base of the results Flutter hands to the channel handlers.
 */
public class FrameCallback implements FlutterResult {
    public final Context context;
    public final String callId;

    public FrameCallback(Context context, String callId) {
        this.context = context;
        this.callId = callId;
    }

    public void onComplete() {
        if (NullSafeEquals.areEqual(AudioRouteManager.pendingCallId, callId)) {
            AudioRouteManager.pendingCallId = null;
        }
        AudioRouteManager.notifyRouteChanged(context, callId);
    }

    @Override
    public void success(Object result) {
        onComplete();
    }

    @Override
    public void error(String code, String message, Object details) {
        onComplete();
    }

    @Override
    public void notImplemented() {
        onComplete();
    }
}
