package unnamed;

/** Stand-in for a bundled object encoder. */
public final class av4 extends TableEncoder {
    public static final av4 a = new av4();
}
