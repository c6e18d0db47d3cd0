package unnamed;

/** Stand-in for a bundled object encoder. */
public final class j35 extends TableEncoder {
    public static final j35 a = new j35();
}
