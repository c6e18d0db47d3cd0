package unnamed;

/** Stand-in for Firebase datatransport's priority mapping: the priority of a stored number. */
public final class PriorityMapping {
    public static Object valueOf(int value) {
        return value;
    }
}
