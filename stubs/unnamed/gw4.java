package unnamed;

/** Stand-in for a bundled object encoder. */
public final class gw4 extends TableEncoder {
    public static final gw4 a = new gw4();
}
