package unnamed;

/** Stand-in for a bundled object encoder. */
public final class dq4 extends TableEncoder {
    public static final dq4 a = new dq4();
}
