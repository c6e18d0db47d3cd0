package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

/** Stand-in for Flutter's loader init task: the loader whose FlutterJNI it uses. */
public class EngineInitTask {
    public Loader loader;

    public static class Loader {
        public FlutterJNI flutterJni;
    }
}
