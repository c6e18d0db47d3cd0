package unnamed;

/** Stand-in for a bundled object encoder. */
public final class jq4 extends TableEncoder {
    public static final jq4 a = new jq4();
}
