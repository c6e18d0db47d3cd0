package unnamed;

/** Stand-in for a bundled object encoder. */
public final class jw4 extends TableEncoder {
    public static final jw4 a = new jw4();
}
