package unnamed;

/** Stand-in for CameraX camera-pipe's default trace scope. */
public final class Defaults {
    public static final TraceScope traceScope = new TraceScope();
}
