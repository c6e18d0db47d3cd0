package unnamed;

/** Stand-in for CameraX camera-pipe's foreground observer. */
public interface ForegroundObserver {
}
