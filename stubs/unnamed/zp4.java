package unnamed;

/** Stand-in for a bundled object encoder. */
public final class zp4 extends TableEncoder {
    public static final zp4 a = new zp4();
}
