package unnamed;

/** Stand-in for Kotlin's Pair: two values, as a map entry. */
public class NamedValue {
    public final Object first;
    public final Object second;
    /** The pair's first and second under the names some callers read. */
    public final Object name;
    public final Object value;

    public NamedValue(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.name = first;
        this.value = second;
    }
}
