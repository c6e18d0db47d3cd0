package unnamed;

/** Stand-in for a bundled object encoder. */
public final class px4 extends TableEncoder {
    public static final px4 a = new px4();
}
