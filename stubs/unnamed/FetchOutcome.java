package unnamed;

/** Stand-in for an image loader's fetch result. */
public abstract class FetchOutcome {
}
