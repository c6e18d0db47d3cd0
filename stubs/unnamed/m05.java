package unnamed;

/** Stand-in for a bundled object encoder. */
public final class m05 extends TableEncoder {
    public static final m05 a = new m05();
}
