package unnamed;

/** Stand-in for a bundled object encoder. */
public final class er4 extends TableEncoder {
    public static final er4 a = new er4();
}
