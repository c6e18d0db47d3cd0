package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Flutter's binary messenger, without a codec: it keeps the handler set on each
 * channel name, hands calls from the Dart side to it as objects, and hands the Java side's
 * invokeMethod calls to the Dart side.
 */
public final class EngineMessenger {
    /** The Dart half, as far as the Java side sees it. */
    public interface DartSide {
        void onInvoke(String channel, String method, Object arguments, FlutterResult callback);
    }

    public final Map<String, MethodCallHandler> handlers = new ConcurrentHashMap<>();
    public volatile DartSide dartSide;

    public void setHandler(String channel, MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** A call from the Dart side; the reply reaches {@code reply} on the main thread. */
    public void send(String channel, String method, Object arguments, FlutterResult reply) {
        MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return;
        }
        MethodReply result = new MethodReply(reply);
        try {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        } catch (RuntimeException e) {
            result.error("error", e.getMessage(), null);
        }
    }

    /** A call from the Java side to the Dart side. */
    public void invoke(String channel, String method, Object arguments, FlutterResult callback) {
        DartSide dart = dartSide;
        if (dart != null) {
            dart.onInvoke(channel, method, arguments, callback);
        } else if (callback != null) {
            callback.notImplemented();
        }
    }
}
