package unnamed;

/** Stand-in for a bundled object encoder. */
public final class rp4 extends TableEncoder {
    public static final rp4 a = new rp4();
}
