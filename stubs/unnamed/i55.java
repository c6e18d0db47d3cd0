package unnamed;

/** Stand-in for a bundled object encoder. */
public final class i55 extends TableEncoder {
    public static final i55 a = new i55();
}
