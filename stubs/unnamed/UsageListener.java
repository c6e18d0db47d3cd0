package unnamed;

/** Stand-in for CameraX camera-pipe's use-case usage listener. */
public interface UsageListener {
    void onUpdate(UsageUpdate update);

    void reset();
}
