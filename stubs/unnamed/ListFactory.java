package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for Kotlin's listOf / arrayListOf. */
public final class ListFactory {
    private ListFactory() {}

    public static List listOf(Object... items) {
        return Arrays.asList(items);
    }

    public static ArrayList arrayListOf(Object... items) {
        return new ArrayList(Arrays.asList(items));
    }

    public static void indexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
