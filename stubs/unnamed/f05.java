package unnamed;

/** Stand-in for a bundled object encoder. */
public final class f05 extends TableEncoder {
    public static final f05 a = new f05();
}
