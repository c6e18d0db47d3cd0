package unnamed;

/** Stand-in for the Wrapped marker interface. */
public interface Wrapped {
}
