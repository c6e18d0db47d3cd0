package unnamed;

/** Stand-in for a bundled object encoder. */
public final class zm4 extends TableEncoder {
    public static final zm4 a = new zm4();
}
