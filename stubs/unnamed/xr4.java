package unnamed;

/** Stand-in for a bundled object encoder. */
public final class xr4 extends TableEncoder {
    public static final xr4 a = new xr4();
}
