package unnamed;

/** Stand-in for a bundled object encoder. */
public final class uv4 extends TableEncoder {
    public static final uv4 a = new uv4();
}
