package unnamed;

/** Stand-in for Guava's CharMatcher. */
public abstract class CharMatcher {
    public abstract boolean matches(char c);
}
