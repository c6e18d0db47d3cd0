package unnamed;

/** Stand-in for a bundled object encoder. */
public final class dv4 extends TableEncoder {
    public static final dv4 a = new dv4();
}
