package unnamed;

/** Stand-in for a bundled object encoder. */
public final class qv4 extends TableEncoder {
    public static final qv4 a = new qv4();
}
