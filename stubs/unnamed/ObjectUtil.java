package unnamed;

/** Kotlin's Intrinsics.areEqual under another name. */
public final class ObjectUtil {
    private ObjectUtil() {}

    public static boolean areEqual(Object a, Object b) {
        return NullSafeEquals.areEqual(a, b);
    }
}
