package unnamed;

/** Stand-in for a bundled object encoder. */
public final class mo4 extends TableEncoder {
    public static final mo4 a = new mo4();
}
