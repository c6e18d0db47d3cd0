package unnamed;

/** Kotlin's Intrinsics.areEqual under another name. */
public final class Equality {
    public static boolean areEqual(Object first, Object second) {
        return NullSafeEquals.areEqual(first, second);
    }
}
