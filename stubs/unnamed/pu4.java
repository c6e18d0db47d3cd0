package unnamed;

/** Stand-in for a bundled object encoder. */
public final class pu4 extends TableEncoder {
    public static final pu4 a = new pu4();
}
