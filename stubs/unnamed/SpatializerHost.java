package unnamed;

/** Stand-in for Media3's spatializer helper of DefaultTrackSelector. */
public interface SpatializerHost {
    void refresh();
}
