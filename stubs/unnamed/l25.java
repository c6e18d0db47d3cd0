package unnamed;

/** Stand-in for a bundled object encoder. */
public final class l25 extends TableEncoder {
    public static final l25 a = new l25();
}
