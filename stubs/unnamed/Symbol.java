package unnamed;

/** Stand-in for kotlinx.coroutines' Symbol (a named marker object). */
public final class Symbol {
    public Symbol(String name, int kind, boolean flag) {
    }
}
