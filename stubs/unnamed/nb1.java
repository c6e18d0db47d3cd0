package unnamed;

/** Stand-in for kotlinx.coroutines' Symbol (a named marker object). */
public final class nb1 {
    public final String name;

    public nb1(String name, int kind, boolean flag) {
        this.name = name;
    }
}
