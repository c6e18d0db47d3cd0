package unnamed;

/** Stand-in for a bundled object encoder. */
public final class ov4 extends TableEncoder {
    public static final ov4 a = new ov4();
}
