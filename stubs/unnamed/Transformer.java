package unnamed;

/** Stand-in for Guava's Function: turns one value into another. */
public interface Transformer {
    Object apply(Object input);
}
