package unnamed;

/** Stand-in for a callback taking an error message. */
public interface ErrorCallback {
    void invoke(String message);
}
