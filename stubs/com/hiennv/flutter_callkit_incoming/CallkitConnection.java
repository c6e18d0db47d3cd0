/*
 * Keeps one connection per call id: show stores it and end destroys it. The audio route is set by
 * reflection on Connection's declared setCallAudioState.
 */
package com.hiennv.flutter_callkit_incoming;

import android.telecom.CallAudioState;
import android.telecom.Connection;
import android.telecom.TelecomStandIn;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for flutter_callkit_incoming's Telecom connection: one per shown call id. With no
 * Telecom here, {@link #telecomRoute} plays Telecom reporting the call's audio route.
 */
public class CallkitConnection extends Connection {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private final Map<String, CallkitConnection> connections = new ConcurrentHashMap<>();

        public CallkitConnection find(String id) {
            return id == null ? null : connections.get(id);
        }

        /** The connection the plugin makes when it shows a call. */
        public CallkitConnection show(String id, int route, int supportedRouteMask) {
            CallkitConnection connection = new CallkitConnection();
            connection.telecomRoute(route, supportedRouteMask);
            TelecomStandIn.attach(connection);
            connections.put(id, connection);
            return connection;
        }

        public void end(String id) {
            CallkitConnection connection = connections.remove(id);
            if (connection != null) connection.destroy();
        }
    }

    public void telecomRoute(int route, int supportedRouteMask) {
        try {
            Method set = Connection.class.getDeclaredMethod("setCallAudioState", CallAudioState.class);
            set.setAccessible(true);
            // The false argument is the muted flag.
            set.invoke(this, new CallAudioState(false, route, supportedRouteMask));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
