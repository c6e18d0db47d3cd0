package unnamed;

/** Stand-in for a bundled object encoder. */
public final class sn4 extends TableEncoder {
    public static final sn4 a = new sn4();
}
