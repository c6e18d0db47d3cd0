package unnamed;

/** Stand-in for a bundled object encoder. */
public final class l15 extends TableEncoder {
    public static final l15 a = new l15();
}
