package unnamed;

/** Stand-in for a bundled object encoder. */
public final class fo4 extends TableEncoder {
    public static final fo4 a = new fo4();
}
