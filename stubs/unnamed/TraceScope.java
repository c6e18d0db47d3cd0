package unnamed;

/** Stand-in for CameraX camera-pipe's trace scope. */
public class TraceScope {
}
