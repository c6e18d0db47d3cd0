package unnamed;

/** Stand-in for a bundled object encoder. */
public final class ho4 extends TableEncoder {
    public static final ho4 a = new ho4();
}
