package unnamed;

import java.io.IOException;

/** Stand-in for Media3's AdtsExtractor under another name: delegates to AdtsExtractor. */
public class AdtsMediaExtractor implements ContainerExtractor {
    public final AdtsExtractor delegate;

    public AdtsMediaExtractor(int flags) {
        this.delegate = new AdtsExtractor(flags);
    }

    @Override
    public boolean sniff(MediaInput input) throws IOException {
        return delegate.sniff(input);
    }

    @Override
    public void init(ExtractorSink output) {
        delegate.init(output);
    }

    @Override
    public int read(MediaInput input, SeekPosition seekPosition) throws IOException {
        return delegate.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        delegate.seek(position, timeUs);
    }

    @Override
    public void release() {
        delegate.release();
    }
}
