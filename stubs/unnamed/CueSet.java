package unnamed;

/** Stand-in for Media3's Subtitle. */
public interface CueSet {
}
