package go;

/** Stand-in for gomobile's go.Seq: loads the native library that serves the Go bindings. */
public final class Seq {
    static {
        System.loadLibrary("gojni");
    }

    private Seq() {}

    public static void touch() {
    }
}
