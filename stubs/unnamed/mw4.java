package unnamed;

/** Stand-in for a bundled object encoder. */
public final class mw4 extends TableEncoder {
    public static final mw4 a = new mw4();
}
