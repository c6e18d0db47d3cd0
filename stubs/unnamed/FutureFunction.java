package unnamed;

/** Stand-in for Arch's Function used by future transforms. */
public interface FutureFunction {
    Object apply(Object input);
}
