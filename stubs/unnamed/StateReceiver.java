package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for Media3's audio-becoming-noisy receiver: its owner flag and listener. */
public class StateReceiver extends BroadcastReceiver {
    public Owner owner;
    public Listener listener;

    @Override
    public void onReceive(Context context, Intent intent) {}

    public static class Owner {
        public boolean registered;
    }

    public static class Listener {
        public Target target;
    }

    public interface Target {
        void onStateChanged(int state, boolean flag);
    }
}
