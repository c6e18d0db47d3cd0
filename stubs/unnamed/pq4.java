package unnamed;

/** Stand-in for a bundled object encoder. */
public final class pq4 extends TableEncoder {
    public static final pq4 a = new pq4();
}
