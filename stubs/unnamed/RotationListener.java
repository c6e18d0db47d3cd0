package unnamed;

/** Stand-in for CameraX's RotationProvider.Listener. */
public interface RotationListener {
    void onRotationChanged(int rotation);
}
