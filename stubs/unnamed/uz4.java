package unnamed;

/** Stand-in for a bundled object encoder. */
public final class uz4 extends TableEncoder {
    public static final uz4 a = new uz4();
}
