package unnamed;

/** Stand-in for connectivity_plus's check task: its result sink and plugin. */
public class ConnectivityTask {
    public ResultSink sink;
    public Plugin plugin;

    public static class Plugin {
        public Object connectivityManager;
    }
}
