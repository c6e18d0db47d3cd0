package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Stand-in for Kotlin's IntArray.toList. */
public final class ArrayUtil {
    public static List<Integer> toList(int[] values) {
        return ArraysKt.toList(values);
    }
}
