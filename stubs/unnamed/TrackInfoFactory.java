package unnamed;

/** Stand-in for Media3's track-info factory used by DefaultTrackSelector. */
public interface TrackInfoFactory {
    ImmutableItemList selectTracks(int rendererIndex, TrackGroup groups, int[] formatSupport);
}
