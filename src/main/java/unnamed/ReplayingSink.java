/*
 * Wraps a muxer and forwards track setup and samples straight through. Supported metadata entries
 * are held back until close, when they are handed to the delegate in insertion order before the
 * delegate itself is closed.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class ReplayingSink implements SampleMuxer {
    public final BaseMuxer delegate;
    public final LinkedHashSet pending;

    public ReplayingSink(BaseMuxer delegate) {
        this.delegate = delegate;
        this.pending = new LinkedHashSet();
    }

    @Override
    public final int writeFrame(TrackFormat format) {
        BaseMuxer muxer = this.delegate;
        int trackIndex = muxer.writeFrame(format);
        // For video tracks, the rotation is queued on the delegate right away instead of being
        // held in pending.
        if (MimeTypeUtils.isVideo(format.sampleMimeType)) {
            muxer.queue(new OrientationEntry(format.rotationDegrees));
        }
        return trackIndex;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        Iterator it = this.pending.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            BaseMuxer muxer = this.delegate;
            if (!hasNext) {
                muxer.close();
                return;
            }
            muxer.queue((MetadataEntry) it.next());
        }
    }

    @Override
    public final void queue(MetadataEntry entry) {
        if (MetadataSupport.isSupported(entry)) {
            // The LinkedHashSet keeps first-insertion order and drops entries equal to one it
            // already holds; unsupported entries are discarded.
            this.pending.add(entry);
        }
    }

    @Override
    public final void writeRaw(int trackIndex, ByteBuffer byteBuffer, SampleInfo sampleInfo) {
        this.delegate.writeRaw(trackIndex, byteBuffer, sampleInfo);
    }
}
