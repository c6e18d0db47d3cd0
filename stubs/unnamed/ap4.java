package unnamed;

/** Stand-in for a bundled object encoder. */
public final class ap4 extends TableEncoder {
    public static final ap4 a = new ap4();
}
