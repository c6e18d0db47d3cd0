package unnamed;

/** Stand-in for Media3's DefaultTrackSelector.VideoTrackInfo. */
public final class VideoTrackInfo {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final boolean isWithinConstraints;

    /**
     * Parameters, format support, language and session id are ignored here; Media3 computes its
     * constraint checks from them rather than taking a flag.
     */
    public VideoTrackInfo(int rendererIndex, TrackGroup group, int trackIndex, SelectorParameters parameters,
            int formatSupport, String language, int tunnelingAudioSessionId, boolean isWithinConstraints) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.isWithinConstraints = isWithinConstraints;
    }
}
