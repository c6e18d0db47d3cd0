package android.telecom;

/**
 * Stand-in for the system's Telecom, which Robolectric lacks: when the app asks a connection
 * for an audio route its supported-route mask allows, Telecom reports the call on that route.
 */
public final class TelecomStandIn extends Connection.Listener {
    public static void attach(Connection connection) {
        connection.addConnectionListener(new TelecomStandIn());
    }

    @Override
    public void onAudioRouteChanged(Connection connection, int route, String bluetoothAddress) {
        CallAudioState state = connection.getCallAudioState();
        if (state != null && (state.getSupportedRouteMask() & route) != 0) {
            connection.setCallAudioState(new CallAudioState(state.isMuted(), route, state.getSupportedRouteMask()));
        }
    }
}
