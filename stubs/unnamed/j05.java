package unnamed;

/** Stand-in for a bundled object encoder. */
public final class j05 extends TableEncoder {
    public static final j05 a = new j05();
}
