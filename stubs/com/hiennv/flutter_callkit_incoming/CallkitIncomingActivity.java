package com.hiennv.flutter_callkit_incoming;

import android.app.Activity;

/** Stand-in for flutter_callkit_incoming's incoming-call screen: its two posted steps close it. */
public class CallkitIncomingActivity extends Activity {
    public static void a(CallkitIncomingActivity activity) {
        activity.finish();
    }

    public static void b(CallkitIncomingActivity activity) {
        activity.finishAndRemoveTask();
    }
}
