package unnamed;

import android.content.Context;
import android.telecom.CallAudioState;

import com.hiennv.flutter_callkit_incoming.CallkitConnection;

/**
 * Whether the call's Telecom route has become the one asked for. Every sixth check that finds
 * it not yet switched asks Telecom again.
 */
public final class RouteSwitchTask implements BoolSupplier {
    public final CallkitConnection connection;
    public final int route;
    public final Context context;
    public final String callId;
    public final boolean wantSpeaker;
    public int checks;

    public RouteSwitchTask(CallkitConnection connection, int route, Context context, String callId,
            boolean wantSpeaker) {
        this.connection = connection;
        this.route = route;
        this.context = context;
        this.callId = callId;
        this.wantSpeaker = wantSpeaker;
    }

    @Override
    public Object compute() {
        CallAudioState state = connection.getCallAudioState();
        boolean switched = state != null && state.getRoute() == route;
        if (!switched && ++checks % 6 == 0) {
            connection.setAudioRoute(route);
        }
        return switched;
    }
}
