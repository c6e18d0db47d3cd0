package unnamed;

/** Stand-in for a Kotlin suspend function of two arguments. */
public interface pj {
    Object apply(jv input, we0 continuation);
}
