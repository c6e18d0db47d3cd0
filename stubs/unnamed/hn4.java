package unnamed;

/** Stand-in for a bundled object encoder. */
public final class hn4 extends TableEncoder {
    public static final hn4 a = new hn4();
}
