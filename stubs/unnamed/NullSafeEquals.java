package unnamed;

import java.util.Objects;

/** Stand-in for Kotlin's Intrinsics.areEqual: null-safe equality. */
public final class NullSafeEquals {
    private NullSafeEquals() {}

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
