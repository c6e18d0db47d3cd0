package unnamed;

/** Stand-in for a coroutine launcher; no coroutine runs here. */
public final class Launcher {
    public static void launch(LaunchTask task) {}
}
