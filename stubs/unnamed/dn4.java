package unnamed;

/** Stand-in for a bundled object encoder. */
public final class dn4 extends TableEncoder {
    public static final dn4 a = new dn4();
}
