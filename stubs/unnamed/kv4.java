package unnamed;

/** Stand-in for a bundled object encoder. */
public final class kv4 extends TableEncoder {
    public static final kv4 a = new kv4();
}
