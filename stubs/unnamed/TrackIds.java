package unnamed;

/** Stand-in for Media3's TsPayloadReader.TrackIdGenerator. */
public class TrackIds {
    public TrackIds(int firstTrackId, int trackIdIncrement) {
    }
}
