package unnamed;

/** Stand-in for the secondary sources an EventSourceFactory creates. */
public interface SecondarySource {
}
