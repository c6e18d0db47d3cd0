package unnamed;

/** Stand-in for a bundled object encoder. */
public final class wm4 extends TableEncoder {
    public static final wm4 a = new wm4();
}
