package unnamed;

/** Stand-in for Media3's Clock. */
public class ClockHandler {
    public static final ClockHandler DEFAULT = new ClockHandler();
}
