package unnamed;

/** Stand-in for a bundled object encoder. */
public final class a05 extends TableEncoder {
    public static final a05 a = new a05();
}
