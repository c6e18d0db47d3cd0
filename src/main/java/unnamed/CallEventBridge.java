package unnamed;

import android.os.Bundle;

import com.hiennv.flutter_callkit_incoming.CallkitEventCallback;
import com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Native call events (CallKit accept, decline, end...) as "callEvent" {event, id, body} on the
 * call-actions channel through listener. The class loads when MainActivity first sets listener,
 * so the callback below is registered only once an engine's channel is there to receive.
 */
public final class CallEventBridge {
    public static volatile ChannelForwarder listener;

    static {
        FlutterCallkitIncomingPlugin.Companion.registerEventCallback(
                (CallkitEventCallback) (event, body) -> send("callEvent", MapFactory.mapOf(
                        new NamedValue("event", event.name()),
                        new NamedValue("id", body.getString("EXTRA_CALLKIT_ID")),
                        new NamedValue("body", toMap(body)))));
    }

    public static void send(String method, Object arguments) {
        ChannelForwarder forwarder = listener;
        if (forwarder != null) forwarder.forward(method, arguments);
    }

    static Map<String, Object> toMap(Bundle body) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : body.keySet()) {
            Object value = body.get(key);
            map.put(key, value instanceof Bundle ? toMap((Bundle) value) : value);
        }
        return map;
    }
}
