package unnamed;

/** Stand-in for a bundled object encoder. */
public final class f15 extends TableEncoder {
    public static final f15 a = new f15();
}
