package unnamed;

import android.content.Context;

/** Whether any call is active, kept in memory and in prefs "call-state" for the other processes. */
public final class CallStateStore {
    public static final CallStateStore INSTANCE = new CallStateStore();
    public volatile boolean callActive;

    public void setCallActive(Context context, boolean active) {
        callActive = active;
        context.getSharedPreferences("call-state", Context.MODE_PRIVATE).edit()
                .putBoolean("active", active).apply();
    }
}
