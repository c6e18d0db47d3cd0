package unnamed;

/** Kotlin's Intrinsics.areEqual under its minified name. */
public final class nv1 {
    private nv1() {}

    public static boolean a(Object x, Object y) {
        return NullSafeEquals.areEqual(x, y);
    }
}
