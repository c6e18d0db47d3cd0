package unnamed;

/** Stand-in for Okio's Sink. */
public interface Sink {
}
