package unnamed;

/** Kotlin's Intrinsics.areEqual under another name; the same as NullSafeEquals. */
public final class EqualityUtil {
    public static boolean equal(Object a, Object b) {
        return NullSafeEquals.areEqual(a, b);
    }
}
