package com.hiennv.flutter_callkit_incoming;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for flutter_callkit_incoming's plugin: the companion calls the bundled parts make. */
public class FlutterCallkitIncomingPlugin {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public static void a(Bundle event) {}

        public static void b(Object target) {}

        private final List<CallkitEventCallback> eventCallbacks = new CopyOnWriteArrayList<>();

        public void registerEventCallback(CallkitEventCallback callback) {
            eventCallbacks.add(callback);
        }

        /** What the plugin does when the user acts on a call: every callback hears the event. */
        public void sendEvent(CallkitEventCallback.CallEvent event, Bundle body) {
            for (CallkitEventCallback callback : eventCallbacks) {
                callback.onCallEvent(event, body);
            }
        }
    }
}
