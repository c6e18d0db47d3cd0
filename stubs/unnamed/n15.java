package unnamed;

/** Stand-in for a bundled object encoder. */
public final class n15 extends TableEncoder {
    public static final n15 a = new n15();
}
