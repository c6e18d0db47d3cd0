package unnamed;

/** Stand-in for a key of pruned items, equal by its name. */
public final class Key {
    public final String name;

    public Key(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Key && java.util.Objects.equals(((Key) other).name, name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(name);
    }
}
