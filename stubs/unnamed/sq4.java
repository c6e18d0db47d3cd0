package unnamed;

/** Stand-in for a bundled object encoder. */
public final class sq4 extends TableEncoder {
    public static final sq4 a = new sq4();
}
