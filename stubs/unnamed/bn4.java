package unnamed;

/** Stand-in for a bundled object encoder. */
public final class bn4 extends TableEncoder {
    public static final bn4 a = new bn4();
}
