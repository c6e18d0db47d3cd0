package unnamed;

/** Stand-in for Media3's TrackSelectionOverride: the overridden track group. */
public class OverrideEntry {
    public TrackGroup group;
}
