package unnamed;

/** Stand-in for Media3's PositionHolder. */
public class SeekPosition {
}
