package unnamed;

/** Stand-in for a bundled object encoder. */
public final class bt4 extends TableEncoder {
    public static final bt4 a = new bt4();
}
