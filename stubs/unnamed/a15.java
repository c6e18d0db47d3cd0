package unnamed;

/** Stand-in for a bundled object encoder. */
public final class a15 extends TableEncoder {
    public static final a15 a = new a15();
}
