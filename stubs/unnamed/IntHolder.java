package unnamed;

/** Kotlin's Ref.IntRef: an int a group of tasks can change. */
public final class IntHolder {
    public int value;
}
