package unnamed;

/** Stand-in for a bundled object encoder. */
public final class gs4 extends TableEncoder {
    public static final gs4 a = new gs4();
}
