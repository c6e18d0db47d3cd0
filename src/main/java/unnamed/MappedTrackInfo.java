package unnamed;

/**
 * Holds, per renderer, the renderer's type, its track groups, a mixed-support value and per-track
 * support values, plus the track groups no renderer took.
 */
public final class MappedTrackInfo {
    public final int[] rendererMixedSupport;
    public final TrackGroupSet unmappedTrackGroups;
    public final TrackGroupSet[] trackGroups;
    public final int rendererCount;
    public final int[] rendererTypes;
    public final int[][][] trackSupport;

    public MappedTrackInfo(int[] rendererTypes, TrackGroupSet[] trackGroups, int[] rendererMixedSupport, int[][][] trackSupport, TrackGroupSet unmappedTrackGroups) {
        this.rendererTypes = rendererTypes;
        this.trackGroups = trackGroups;
        this.trackSupport = trackSupport;
        this.rendererMixedSupport = rendererMixedSupport;
        this.unmappedTrackGroups = unmappedTrackGroups;
        // The renderer count comes from the length of the types array, so the other per-renderer
        // arrays are expected to use the same indexes.
        this.rendererCount = rendererTypes.length;
    }
}
