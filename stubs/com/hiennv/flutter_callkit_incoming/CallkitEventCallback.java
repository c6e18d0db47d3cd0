package com.hiennv.flutter_callkit_incoming;

import android.os.Bundle;

/** Stand-in for flutter_callkit_incoming's native event callback. */
public interface CallkitEventCallback {
    enum CallEvent { ACCEPT, DECLINE, ENDED, TIMEOUT }

    void onCallEvent(CallEvent event, Bundle body);
}
