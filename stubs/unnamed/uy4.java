package unnamed;

/** Stand-in for a bundled object encoder. */
public final class uy4 extends TableEncoder {
    public static final uy4 a = new uy4();
}
