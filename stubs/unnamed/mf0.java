package unnamed;

/** Stand-in for a bundled predicate. */
public interface mf0 {
    boolean e(ia3 value);
}
