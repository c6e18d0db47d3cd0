package unnamed;

/** Stand-in for a bundled object encoder. */
public final class ew4 extends TableEncoder {
    public static final ew4 a = new ew4();
}
