package unnamed;

/** Stand-in for Firebase datatransport's priority mapping: the priority of a stored number. */
public final class mt2 {
    public static Object b(int value) {
        return value;
    }
}
