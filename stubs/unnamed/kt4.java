package unnamed;

/** Stand-in for a bundled object encoder. */
public final class kt4 extends TableEncoder {
    public static final kt4 a = new kt4();
}
