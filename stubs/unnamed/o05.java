package unnamed;

/** Stand-in for a bundled object encoder. */
public final class o05 extends TableEncoder {
    public static final o05 a = new o05();
}
