package unnamed;

/** Stand-in for a datatransport SQLite cursor function. */
public interface h50 {
    Object apply(Object input);
}
