package unnamed;

/** Stand-in for a bundled object encoder. */
public final class ku4 extends TableEncoder {
    public static final ku4 a = new ku4();
}
