package unnamed;

/** Stand-in for a bundled object encoder. */
public final class j15 extends TableEncoder {
    public static final j15 a = new j15();
}
