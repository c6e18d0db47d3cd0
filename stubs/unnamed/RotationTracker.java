package unnamed;

import android.os.Handler;

/** Stand-in for the owner of a quarter-turn rotation that OrientationListener updates. */
public class RotationTracker {
    public int rotation;
    public Handler handler;
    public Runnable rotationCheck;

    public void applyRotation() {
    }
}
