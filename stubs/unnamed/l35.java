package unnamed;

/** Stand-in for a bundled object encoder. */
public final class l35 extends TableEncoder {
    public static final l35 a = new l35();
}
