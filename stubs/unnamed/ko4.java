package unnamed;

/** Stand-in for a bundled object encoder. */
public final class ko4 extends TableEncoder {
    public static final ko4 a = new ko4();
}
