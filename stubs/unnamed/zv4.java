package unnamed;

/** Stand-in for a bundled object encoder. */
public final class zv4 extends TableEncoder {
    public static final zv4 a = new zv4();
}
