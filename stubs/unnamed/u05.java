package unnamed;

/** Stand-in for a bundled object encoder. */
public final class u05 extends TableEncoder {
    public static final u05 a = new u05();
}
