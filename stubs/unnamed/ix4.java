package unnamed;

/** Stand-in for a bundled object encoder. */
public final class ix4 extends TableEncoder {
    public static final ix4 a = new ix4();
}
