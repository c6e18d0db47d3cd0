package unnamed;

/** Stand-in for a bundled object encoder. */
public final class ts4 extends TableEncoder {
    public static final ts4 a = new ts4();
}
