package unnamed;

/** Stand-in for Media3's Subtitle as a parser returns it. */
public interface ParsedSubtitle extends CueSet {
}
