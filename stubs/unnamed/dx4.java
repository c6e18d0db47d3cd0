package unnamed;

/** Stand-in for a bundled object encoder. */
public final class dx4 extends TableEncoder {
    public static final dx4 a = new dx4();
}
