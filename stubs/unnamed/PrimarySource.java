package unnamed;

/** Stand-in for the primary source an EventSourceFactory creates. */
public interface PrimarySource {
}
