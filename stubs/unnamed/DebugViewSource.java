package unnamed;

/** Stand-in for Media3's DebugViewProvider. */
public class DebugViewSource {
    public static final DebugViewSource NONE = new DebugViewSource();
}
