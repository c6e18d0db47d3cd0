package unnamed;

/** A mutable int shared by a group of tasks. */
public final class IntHolder {
    public int value;
}
