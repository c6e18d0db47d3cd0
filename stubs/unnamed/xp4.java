package unnamed;

/** Stand-in for a bundled object encoder. */
public final class xp4 extends TableEncoder {
    public static final xp4 a = new xp4();
}
