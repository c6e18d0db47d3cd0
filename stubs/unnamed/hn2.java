package unnamed;

/** Kotlin's Pair under its minified name. */
public final class hn2 extends NamedValue {
    public hn2(Object first, Object second) {
        super(first, second);
    }
}
