package unnamed;

/** Kotlin's Ref.LongRef: a long a lambda can change. */
public final class LongHolder {
    public long value;
}
