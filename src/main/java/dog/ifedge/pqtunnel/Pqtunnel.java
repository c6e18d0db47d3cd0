/*
 * Static bridge to native functions. Loading the class touches Seq and then runs the native _init,
 * so that setup finishes before any other static method runs.
 */
package dog.ifedge.pqtunnel;

import go.Seq;

public abstract class Pqtunnel {
    static
    {
        Seq.touch();
        _init();
    }
    
    private Pqtunnel() {}
    
    // Calling this loads the class and so runs the static initializer
    public static void touch() {
    }
    
    private static native void _init();
    
    public static native String check(String configFile);
    
    public static native String deriveKeys(String serverKey, String secret);
    
    public static native boolean running();
    
    public static native String start(long fd, String configFile);
    
    public static native void stop();
    
}
