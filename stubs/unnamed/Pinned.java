package unnamed;

/** Stand-in for a marker of items kept at the front when pruning. */
public interface Pinned {
}
