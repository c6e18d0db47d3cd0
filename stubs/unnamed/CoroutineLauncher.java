package unnamed;

/** Stand-in for kotlinx.coroutines' launch; starts nothing here. */
public final class CoroutineLauncher {
    public static Object launch(Object scope, CoroutineStartMode start, LaunchBlock block, int flags) {
        return null;
    }
}
