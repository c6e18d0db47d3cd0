package unnamed;

/** Stand-in for a bundled object encoder. */
public final class qs4 extends TableEncoder {
    public static final qs4 a = new qs4();
}
