package unnamed;

/** Stand-in for a bundled object encoder. */
public final class oj extends TableEncoder {
    public static final oj a = new oj();
}
