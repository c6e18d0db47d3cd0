package unnamed;

/** Stand-in for a bundled object encoder. */
public final class yq4 extends TableEncoder {
    public static final yq4 a = new yq4();
}
