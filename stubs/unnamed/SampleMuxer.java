package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for Media3's Muxer: tracks, samples and metadata. */
public interface SampleMuxer extends AutoCloseable {
    int writeFrame(TrackFormat format);

    void writeRaw(int trackIndex, ByteBuffer data, SampleInfo info);

    void queue(MetadataEntry entry);

    @Override
    void close();
}
