package unnamed;

/** Stand-in for a bundled object encoder. */
public final class zw4 extends TableEncoder {
    public static final zw4 a = new zw4();
}
