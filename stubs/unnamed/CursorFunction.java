package unnamed;

/** Stand-in for a datatransport SQLite cursor function. */
public interface CursorFunction {
    Object apply(Object input);
}
